package text.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import emojicore.EmojiSupport;

/**
 * Hands text typed into a TextView to the emoji support once its font has loaded; until then the
 * text is kept as typed.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        EmojiCompat emoji = EmojiSupport.instance;
        if (emoji == null || emoji.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // null tells InputFilter to keep the input as typed, so text typed before loading is
            // never processed by this filter.
            return null;
        }
        // Only source from start to end is processed; dest is left alone.
        return emoji.process(source.subSequence(start, end));
    }
}
