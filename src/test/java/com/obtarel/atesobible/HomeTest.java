/*
 * Robolectric tests that start MainActivity through the Screens helper and drive the home screen
 * by clicks and menu item ids, then check stored preferences, navigation destinations and the
 * static ad fields in BibleGlobals. The theme and verse-of-the-day tests seed SharedPreferences
 * before the first start, because the activity's first state already reflects them. The ad checks
 * depend on order: an ad field is set after start or after the main looper runs a load, and
 * showing the ad clears the field. The book name and sound checks call BibleGlobals directly,
 * without an activity.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.app.BibleGlobals;
import bible.app.InterstitialLoadCallback;

import com.google.android.gms.ads.LoadAdError;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import viewmodel.VersesViewModel;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the theme's primary color with reference resolution on, so value.data is the final
     * ARGB value the assertions compare.
     */
    private static int colorPrimary(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void themeItemsSwitchTheThemeAcrossARestart() {
        Screens.prefs("sharedPrefs").edit().putInt("Theme", 0).commit();
        MainActivity dark = Screens.start();
        assertEquals(0xFF37474F, colorPrimary(dark));

        // This menu item finishes the activity and queues a fresh MainActivity intent, and the
        // instance built from that intent shows a different primary color, so the theme takes
        // effect through the restart.
        shadowOf(dark).clickMenuItem(2131296260);
        assertTrue(dark.isFinishing());
        Intent restart = shadowOf(dark).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity light = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(0xFF1565C0, colorPrimary(light));

        shadowOf(light).clickMenuItem(2131296397);
        // The default of 1 makes the check fail if the second item stored nothing.
        assertEquals(0, Screens.prefs("sharedPrefs").getInt("Theme", 1));
    }

    @Test
    public void verseOfTheDayKeepsItsPickForTheDayInTheStoredLook() {
        SharedPreferences daily = Screens.prefs("com.example.siswatibible");
        // Today's date in the same file marks the stored verse number, typeface and size as
        // today's pick, so the start must reuse them instead of choosing again.
        daily.edit().putString("day", LocalDate.now().toString()).putInt("verseNo", 26137)
                .putInt("typefaceno", 16).putInt("textSize", 30).commit();
        MainActivity home = Screens.start();
        TextView verse = (TextView) ((RecyclerView) home.findViewById(2131296761)).getChildAt(0);
        // The shown text is the book name, chapter:verse, two spaces, then the verse text.
        assertEquals("Yokana 3:16  Placeholder verse 43 3:16", verse.getText().toString());
        assertEquals(Typeface.MONOSPACE, verse.getTypeface());
        assertEquals(30f, verse.getTextSize(), 0.01f);

        // A past day makes the start choose a new verse: it writes today's date and a fresh
        // verseNo, and the shown line must end with that verse's text field at index 4.
        daily.edit().putString("day", "2000-01-01").commit();
        home = Screens.start();
        assertEquals(LocalDate.now().toString(), daily.getString("day", ""));
        String[] pick = VersesViewModel.getVerse(context, daily.getInt("verseNo", 0));
        TextView shown = (TextView) ((RecyclerView) home.findViewById(2131296761)).getChildAt(0);
        assertTrue(shown.getText().toString().endsWith(pick[4]));
    }

    @Test
    public void startButtonsShowTheInterstitialAndOpenReadingAndQuiz() {
        MainActivity home = Screens.start();
        assertNotNull(BibleGlobals.interstitialAd);
        // Showing the interstitial on click clears the static field before the app navigates to
        // the reading.
        home.findViewById(2131296690).performClick();
        assertNull(BibleGlobals.interstitialAd);
        assertEquals(R.id.bookChapters, Screens.destination(home));

        home.getOnBackPressedDispatcher().onBackPressed();
        // Idling lets the back navigation settle before the second button is clicked.
        ShadowLooper.idleMainLooper();
        home.findViewById(2131296708).performClick();
        assertEquals(R.id.question, Screens.destination(home));
    }

    @Test
    public void menuOpensLinksSharesOnlyWithAnAppAndNavigates() {
        MainActivity home = Screens.start();
        ShadowActivity shadow = shadowOf(home);
        // The first two link items open fixed addresses, and the third is checked only for a view
        // intent.
        shadow.clickMenuItem(2131296468);
        assertEquals(Uri.parse("https://app-news.example/2023/09/remove-ads.html"), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(2131296811);
        assertEquals(Uri.parse("https://t.me/+ExampleInvite0"), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(2131296757);
        assertEquals(Intent.ACTION_VIEW, shadow.getNextStartedActivity().getAction());

        shadow.clickMenuItem(2131296804);
        // No app handles a plain-text send yet, so the share item starts nothing; after one is
        // registered, the same click starts ACTION_SEND.
        assertNull(shadow.getNextStartedActivity());
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "some.messenger";
        sharer.activityInfo.name = "Share";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        shadow.clickMenuItem(2131296804);
        assertEquals(Intent.ACTION_SEND, shadow.getNextStartedActivity().getAction());

        // Pairs of item id and expected destination; two of the items lead to the chapter list,
        // and back must return home after each one.
        int[][] itemToScreen = {{2131296399, R.id.bookChapters}, {2131296401, R.id.bookChapters},
                {2131296649, R.id.settingsFragment}, {2131296783, R.id.savedVerses}, {2131296755, R.id.question}};
        for (int[] pair : itemToScreen) {
            shadow.clickMenuItem(pair[0]);
            assertEquals(pair[1], Screens.destination(home));
            home.getOnBackPressedDispatcher().onBackPressed();
            assertEquals(R.id.home, Screens.destination(home));
        }
    }

    @Test
    public void adsLoadThroughTheCallbacksAndClearOnceShown() {
        MainActivity home = Screens.start();
        assertEquals("Ad", ((TextView) home.findViewById(2131296367)).getText().toString());
        assertNotNull(BibleGlobals.interstitialAd);
        assertNotNull(BibleGlobals.rewardedAd);
        // Each ad can be used once, because showing it nulls its static field.
        BibleGlobals.showInterstitialAd(home);
        assertNull(BibleGlobals.interstitialAd);
        BibleGlobals.rewardedAd.show(home, reward -> { });
        assertNull(BibleGlobals.rewardedAd);

        BibleGlobals.initAds(context);
        // initAds leaves the field empty until the main looper runs the load callback, and a
        // failed load clears it again.
        assertNull(BibleGlobals.interstitialAd);
        ShadowLooper.idleMainLooper();
        assertNotNull(BibleGlobals.interstitialAd);
        new InterstitialLoadCallback().onAdFailedToLoad(new LoadAdError("no fill"));
        assertNull(BibleGlobals.interstitialAd);
    }

    @Test
    public void bookNamesFallToTheLastBookAndSoundFollowsItsSetting() {
        assertEquals("Genesis", BibleGlobals.getBookName(1));
        assertEquals("Jude", BibleGlobals.getBookName(65));
        assertEquals("Revelation", BibleGlobals.getBookName(66));
        // An out-of-range 0 gives the name of book 66, in both the English and the local tables.
        assertEquals("Revelation", BibleGlobals.getBookName(0));
        assertEquals("Ageun", BibleGlobals.getLocalBookName(1));
        assertEquals("Yuda", BibleGlobals.getLocalBookName(65));
        assertEquals("Apukokino", BibleGlobals.getLocalBookName(66));
        assertEquals("Apukokino", BibleGlobals.getLocalBookName(0));

        // Screens.soundsPlayed returns a list that fills with the raw ids of sounds as they play.
        List<Integer> played = Screens.soundsPlayed();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        BibleGlobals.playSound(R.raw.wrong, context);
        assertEquals(List.of(R.raw.wrong), played);
        // After two seconds of looper time the player is in END, so playSound releases its player
        // itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // With enableSound false in the default preferences, playSound plays nothing and the list
        // keeps only the first sound.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("enableSound", false).commit();
        BibleGlobals.playSound(R.raw.right, context);
        assertEquals(List.of(R.raw.wrong), played);
    }
}
