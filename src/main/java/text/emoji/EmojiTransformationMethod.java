/*
 * Chains two steps: the wrapped method transforms first, or the source passes through when there
 * is none, then EmojiCompat processes the result once its font has loaded. Focus changes go only
 * to the wrapped method.
 */
package text.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

import emojicore.EmojiSupport;

/**
 * Wraps a TextView's transformation method: the text it gives is handed to the emoji support once
 * its font has loaded.
 */
public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod originalMethod;

    public EmojiTransformationMethod(TransformationMethod originalMethod) {
        this.originalMethod = originalMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        CharSequence text = originalMethod == null ? source : originalMethod.getTransformation(source, view);
        EmojiCompat emoji = EmojiSupport.instance;
        // The text comes back unprocessed when it is null, when no EmojiCompat was set, or while
        // its load has not succeeded.
        if (text == null || emoji == null || emoji.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return text;
        }
        return emoji.process(text);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no wrapped method, focus changes are dropped.
        if (originalMethod != null) {
            originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
