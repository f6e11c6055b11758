package android.support.v4.media.session;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Base of the emoji helpers of a TextView: E maps a transformation method, j the input filters, p
 * tells whether emoji are enabled, u reapplies the transformation and w sets the flag.
 */
public abstract class a_2 {

    public abstract TransformationMethod E(TransformationMethod t);

    public abstract InputFilter[] j(InputFilter[] filters);

    public abstract boolean p();

    public abstract void u(boolean update);

    public abstract void w(boolean enabled);
}
