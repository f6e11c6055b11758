package com.obtarel.atesobible;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.EmojiCompat;

import emojicore.EmojiSupport;

import util.ThemeHelper;

/**
 * The start: the stored theme, the emoji support and the navigation host, which opens on the home
 * screen.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the views take the theme; with nothing stored the theme
        // is 1, the light one.
        ThemeHelper.setTheme(this, getSharedPreferences("sharedPrefs", 0).getInt("Theme", 1));
        super.onCreate(savedInstanceState);
        // Set before setContentView, so it is in place when the layout's views are created.
        EmojiSupport.instance = EmojiCompat.init(this);
        setContentView(R.layout.activity_main);
    }
}
