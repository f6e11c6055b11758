package emojicore;

import androidx.emoji2.text.EmojiCompat;

/**
 * The app's emoji support: set where the app starts, null while no emoji font is to be had.
 */
public final class EmojiSupport {

    /**
     * Read on each use by the emoji filter and transformation, so setting it later takes effect.
     */
    public static EmojiCompat instance;
}
