/*
 * Adds emoji handling to one TextView when enabled and takes it away when disabled. When enabled
 * it wraps the transformation method once and appends its own single filter. When disabled it
 * unwraps the method and drops every EmojiInputFilter it finds, whoever added it. setEnabled
 * stores the flag first and then runs both mappings on the view's current values.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Keeps a TextView's transformation method and input filters in step with the enabled flag;
 * wrapTransformationMethod and getFilters are pure mappings, setAllCaps and setEnabled apply them
 * to the view.
 */
public final class EmojiHelperInternal extends EmojiHelper
{
    public final TextView textView;
    public boolean enabled;
    /**
     * Created once per helper; getFilters finds it again by identity, so it must stay the same
     * object.
     */
    public final EmojiInputFilter inputFilter;

    public EmojiHelperInternal(TextView textView)
    {
        this.textView = textView;
        enabled = true;
        inputFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod t)
    {
        if (enabled)
        {
            // An existing wrapper is returned as is, so repeated calls never nest wrappers;
            // password transformations are left unwrapped.
            if (t instanceof EmojiTransformationMethod)
                return t;
            else
                return (t instanceof PasswordTransformationMethod) ? t : new EmojiTransformationMethod(t);
        }
        // Unwraps a single level through originalMethod; a method that is not a wrapper comes back
        // unchanged.
        return t instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod)t).originalMethod : t;
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters)
    {
        if (enabled)
        {
            int length = filters.length;
            for (int i = 0; i < length; i++)
            {
                // Matches by identity against this helper's own filter, so calling getFilters twice
                // never appends a duplicate.
                if (filters[i] == inputFilter)
                    return filters;
            }
            // For example, two filters give a new array of three with this helper's filter last;
            // the input array is not modified.
            InputFilter[] extended = new InputFilter[length + 1];
            System.arraycopy(filters, 0, extended, 0, length);
            extended[length] = inputFilter;
            return extended;
        }
        int length = filters.length;
        // Positions of the emoji filters that have to be dropped
        SparseArray emojiFilters = new SparseArray(1);
        // Any EmojiInputFilter is removed here, not only this helper's own instance.
        for (int i = 0; i < filters.length; i++)
        {
            InputFilter filter = filters[i];
            if ((filter instanceof EmojiInputFilter))
                emojiFilters.put(i, (EmojiInputFilter)filter);
        }
        if (emojiFilters.size() != 0)
        {
            // For example, [A, E, B] with E at position 1 gives a two-slot array [A, B], with
            // order kept.
            InputFilter[] remaining = new InputFilter[length - emojiFilters.size()];
            int next = 0;
            for (int i = 0; i < length; i++)
            {
                if (emojiFilters.indexOfKey(i) < 0)
                {
                    remaining[next] = filters[i];
                    next++;
                }
            }
            filters = remaining;
        }
        // When no emoji filter was found, the same array comes back unchanged.
        return filters;
    }

    @Override
    public final boolean isEnabled()
    {
        return enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps)
    {
        // allCaps set to false leaves the current transformation method untouched.
        if (allCaps)
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
    }

    @Override
    public final void setEnabled(boolean enabled)
    {
        // The flag is stored first because both mappings below read it to choose between wrapping
        // and unwrapping.
        this.enabled = enabled;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(getFilters(textView.getFilters()));
    }
}
