package text.emoji;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import emojicore.EmojiSupport;

/**
 * Forwards to EmojiHelperInternal only once EmojiSupport.instance exists; before that every call
 * is a pass-through.
 */
public final class EmojiTextHelper extends android.support.v4.media.session.a_2
{
    public final EmojiHelperInternal helper;

    public EmojiTextHelper(TextView textView)
    {
        helper = new EmojiHelperInternal(textView);
    }

    @Override
    public final TransformationMethod E(TransformationMethod t)
    {
        return EmojiSupport.instance != null ? helper.E(t) : t;
    }

    @Override
    public final InputFilter[] j(InputFilter[] filters)
    {
        return EmojiSupport.instance != null ? helper.j(filters) : filters;
    }

    @Override
    public final boolean p()
    {
        return helper.enabled;
    }

    @Override
    public final void u(boolean update)
    {
        if (EmojiSupport.instance == null)
            return;
        helper.u(update);
    }

    @Override
    public final void w(boolean enabled)
    {
        if (EmojiSupport.instance != null)
        {
            helper.w(enabled);
            return;
        }
        // Without EmojiSupport the flag is still recorded, so p reports it and a later call sees
        // the chosen state.
        helper.enabled = enabled;
    }
}
