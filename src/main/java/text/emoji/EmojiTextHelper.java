/*
 * Passes each call to an EmojiHelperInternal only while EmojiSupport.instance is non-null. Without
 * it, the mapping methods return their input unchanged and setAllCaps does nothing.
 * EmojiSupport.instance is read on every call, so behavior follows its current value.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import emojicore.EmojiSupport;

public final class EmojiTextHelper extends EmojiHelper
{
    public final EmojiHelperInternal helper;

    public EmojiTextHelper(TextView textView)
    {
        helper = new EmojiHelperInternal(textView);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod t)
    {
        return EmojiSupport.instance != null ? helper.wrapTransformationMethod(t) : t;
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] filters)
    {
        return EmojiSupport.instance != null ? helper.getFilters(filters) : filters;
    }

    @Override
    public final boolean isEnabled()
    {
        // Reads the flag directly, whether EmojiSupport is present or not.
        return helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps)
    {
        if (EmojiSupport.instance == null)
            return;
        helper.setAllCaps(allCaps);
    }

    @Override
    public final void setEnabled(boolean enabled)
    {
        if (EmojiSupport.instance != null)
        {
            helper.setEnabled(enabled);
            return;
        }
        // Without EmojiSupport the flag is still recorded, so isEnabled reports it and a later call
        // sees the chosen state.
        helper.enabled = enabled;
    }
}
