package text.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

/**
 * Base of the emoji helpers of a TextView: wrapTransformationMethod maps a transformation method,
 * getFilters the input filters, isEnabled tells whether emoji are enabled, setAllCaps reapplies the
 * transformation and setEnabled sets the flag.
 */
public abstract class EmojiHelper {

    /**
     * Each subclass decides how emoji are added; the caller installs whatever it returns.
     */
    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod t);

    public abstract InputFilter[] getFilters(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);
}
