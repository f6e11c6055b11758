/*
 * Holds the app's shared state and helpers as static members: the current reading position and
 * text, three shared string lists, the reading settings, and the loaded ads. Book numbers 1 to 66
 * map to an English name and a local name. loadSettings copies stored values over the built-in
 * defaults. readAsset turns an asset file into rows of '|'-separated fields. The ad helpers start
 * Mobile Ads, request an interstitial and a rewarded ad, and show the interstitial when one is
 * held; playSound plays a raw sound when the sound preference allows it.
 */
package bible.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class is abstract, so it cannot be instantiated directly and all
 * code shares one copy of each field.
 */
public abstract class BibleGlobals {

    public static String currentText = "";

    public static int firstIndex;

    public static int secondIndex;

    public static Typeface typeface;

    public static int currentIndex = 1;

    /**
     * The field is final, so the list object never changes, but its contents are mutable and every
     * user of the class sees the same entries.
     */
    public static final ArrayList<String> firstList = new ArrayList<>();

    public static final ArrayList<String> secondList = new ArrayList<>();

    public static final ArrayList<String> thirdList = new ArrayList<>();

    /**
     * A single builder shared by all callers, so text left in it by one user is still there for
     * the next unless it is cleared.
     */
    public static final StringBuilder textBuilder = new StringBuilder();

    /**
     * Null until a rewarded ad has been stored here; the load and show helpers check for null
     * before using it.
     */
    public static RewardedAd rewardedAd;

    /**
     * Null until an interstitial has been stored here; showInterstitialAd does nothing while it is
     * null.
     */
    public static InterstitialAd interstitialAd;

    // The reading settings, from the "com.example.siswatibible" preferences.
    public static int showOption = 3;

    /**
     * This default must match the fallback in loadSettings, or settings would differ depending on
     * whether loadSettings has run.
     */
    public static int textSize = 22;

    public static int typefaceNo = 14;

    /**
     * Book numbers are 1-based in canonical order, so getBookName(40) returns "Matthew". The
     * default branch catches every number outside 1 to 65, so 66, 0, negatives and 100 all return
     * "Revelation" rather than failing.
     */
    public static final String getBookName(int i) {
        switch (i) {
            case 1:
                return "Genesis";
            case 2:
                return "Exodus";
            case 3:
                return "Leviticus";
            case 4:
                return "Numbers";
            case 5:
                return "Deuteronomy";
            case 6:
                return "Joshua";
            case 7:
                return "Judges";
            case 8:
                return "Ruth";
            case 9:
                return "1 Samuel";
            case 10:
                return "2 Samuel";
            case 11:
                return "1 Kings";
            case 12:
                return "2 Kings";
            case 13:
                return "1 Chronicles";
            case 14:
                return "2 Chronicles";
            case 15:
                return "Ezra";
            case 16:
                return "Nehemiah";
            case 17:
                return "Esther";
            case 18:
                return "Job";
            case 19:
                return "Psalm";
            case 20:
                return "Proverbs";
            case 21:
                return "Ecclesiastes";
            case 22:
                return "Song of Solomon";
            case 23:
                return "Isaiah";
            case 24:
                return "Jeremiah";
            case 25:
                return "Lamentations";
            case 26:
                return "Ezekiel";
            case 27:
                return "Daniel";
            case 28:
                return "Hosea";
            case 29:
                return "Joel";
            case 30:
                return "Amos";
            case 31:
                return "Obadiah";
            case 32:
                return "Jonah";
            case 33:
                return "Micah";
            case 34:
                return "Nahum";
            case 35:
                return "Habakkuk";
            case 36:
                return "Zephaniah";
            case 37:
                return "Hagai";
            case 38:
                return "Zechariah";
            case 39:
                return "Malachi";
            case 40:
                return "Matthew";
            case 41:
                return "Mark";
            case 42:
                return "Luke";
            case 43:
                return "John";
            case 44:
                return "Acts";
            case 45:
                return "Romans";
            case 46:
                return "1 Corinthians";
            case 47:
                return "2 Corinthians";
            case 48:
                return "Galatians";
            case 49:
                return "Ephesians";
            case 50:
                return "Philippians";
            case 51:
                return "Colossians";
            case 52:
                return "1 Thessalonians";
            case 53:
                return "2 Thessalonians";
            case 54:
                return "1 Timothy";
            case 55:
                return "2 Timothy";
            case 56:
                return "Titus";
            case 57:
                return "Philemon";
            case 58:
                return "Hebrews";
            case 59:
                return "James";
            case 60:
                return "1 Peter";
            case 61:
                return "2 Peter";
            case 62:
                return "1 John";
            case 63:
                return "2 John";
            case 64:
                return "3 John";
            case 65:
                return "Jude";
            default:
                return "Revelation";
        }
    }

    /**
     * Uses the same 1-based numbering as getBookName, so both methods name the same book for the
     * same number. For example, 40 gives "Matayo". Any number outside 1 to 65 falls to the
     * default, "Apukokino".
     */
    public static final String getLocalBookName(int i) {
        switch (i) {
            case 1:
                return "Ageun";
            case 2:
                return "Anyoun";
            case 3:
                return "Ilebin";
            case 4:
                return "Aimario";
            case 5:
                return "Ikisila";
            case 6:
                return "Yosua";
            case 7:
                return "Ikatubok";
            case 8:
                return "Rusi";
            case 9:
                return "1 Samuel";
            case 10:
                return "2 Samuel";
            case 11:
                return "1 Ikabakan";
            case 12:
                return "2 Ikabakan";
            case 13:
                return "1 Aisiitonokin";
            case 14:
                return "2 Aisiitonokin";
            case 15:
                return "Esera";
            case 16:
                return "Nekemia";
            case 17:
                return "Esita";
            case 18:
                return "Yob";
            case 19:
                return "Isabulin";
            case 20:
                return "Awaragasia";
            case 21:
                return "Ekalimonokinan";
            case 22:
                return "Ekosio";
            case 23:
                return "Isaia";
            case 24:
                return "Yeremia";
            case 25:
                return "Akuudian";
            case 26:
                return "Esekiel";
            case 27:
                return "Daniel";
            case 28:
                return "Kosea";
            case 29:
                return "Yoel";
            case 30:
                return "Amos";
            case 31:
                return "Obadia";
            case 32:
                return "Yona";
            case 33:
                return "Mika";
            case 34:
                return "Nakum";
            case 35:
                return "Kabakuk";
            case 36:
                return "Sepania";
            case 37:
                return "Kagai";
            case 38:
                return "Sekaria";
            case 39:
                return "Malaki";
            case 40:
                return "Matayo";
            case 41:
                return "Marako";
            case 42:
                return "Luka";
            case 43:
                return "Yokana";
            case 44:
                return "Aswamisio";
            case 45:
                return "Iromayon";
            case 46:
                return "1 Ikorinton";
            case 47:
                return "2 Ikorinton";
            case 48:
                return "Igalatian";
            case 49:
                return "Ipeson";
            case 50:
                return "Ipilipin";
            case 51:
                return "Ikolosain";
            case 52:
                return "1 Isesalonikan";
            case 53:
                return "2 Isesalonikan";
            case 54:
                return "1 Timoteo";
            case 55:
                return "2 Timoteo";
            case 56:
                return "Tito";
            case 57:
                return "Pilemon";
            case 58:
                return "Iburanian";
            case 59:
                return "Yakob";
            case 60:
                return "1 Petero";
            case 61:
                return "2 Petero";
            case 62:
                return "1 Yokana";
            case 63:
                return "2 Yokana";
            case 64:
                return "3 Yokana";
            case 65:
                return "Yuda";
            default:
                return "Apukokino";
        }
    }

    /**
     * Mobile Ads is initialized before the two ad requests. The requests are sent right away and
     * do not wait for initialization to finish.
     */
    public static final void initAds(Context context) {
        MobileAds.initialize(context);
        loadInterstitialAd(context);
        loadRewardedAd(context);
    }

    public static final void loadSettings(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. These are the app's own named preferences, not the
        // default ones that playSound reads.
        SharedPreferences preferences = context.getSharedPreferences("com.example.siswatibible", 0);
        showOption = preferences.getInt("showOption", 3);
        textSize = preferences.getInt("textSize", 22);
        // The stored key is "typefaceno", all lowercase. A value saved under any other spelling is
        // not found, and 14 is used instead.
        typefaceNo = preferences.getInt("typefaceno", 14);
    }

    // The lines of a data file in assets, each split into its '|'-separated fields.
    public static final List<String[]> readAsset(Context context, String name) {
        List<String[]> lines = new ArrayList<>();
        // The text is decoded as UTF-8. Try-with-resources closes the reader even when reading
        // fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The bar is escaped because split takes a regular expression. String.split drops
                // trailing empty fields, so "a|b||" gives ["a", "b"], while an empty line gives a
                // one-element array holding "".
                lines.add(line.split("\\|"));
            }
        } catch (IOException e) {
            // Wrapping the exception lets callers skip a throws clause, but a missing or
            // unreadable asset still ends the call with an exception. No partial list is returned.
            throw new UncheckedIOException(e);
        }
        // The whole file is held in memory as one array per line, in file order.
        return lines;
    }

    public static final void loadInterstitialAd(Context context) {
        AdRequest build = new AdRequest.Builder().build();
        // The load is asynchronous, and the result is delivered later to InterstitialLoadCallback,
        // not returned here.
        InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", build, new InterstitialLoadCallback());
        // This reads the field as it stands at this moment. An ad from this request has not
        // arrived yet, so the callback is attached only to an ad that was already stored.
        InterstitialAd interstitialAd = BibleGlobals.interstitialAd;
        if (interstitialAd != null) {
            // The interstitial gets FullScreenCallback with 0, and the rewarded ad gets it with 1.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(0));
        }
    }

    public static final void loadRewardedAd(Context context) {
        AdRequest build = new AdRequest.Builder().build();
        // Like the interstitial, this request completes later through RewardedLoadCallback.
        RewardedAd.load(context, "YOUR_REWARDED_AD_UNIT_ID", build, new RewardedLoadCallback());
        // Only a rewarded ad that is already stored gets the full-screen callback here. A fresh
        // one from the request above is not yet in the field.
        RewardedAd rewardedAd = BibleGlobals.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(1));
        }
    }

    public static final void playSound(int i, Context context) {
        // Plays raw resource i only while "enableSound" is on. A missing preference counts as on,
        // so sound is enabled by default. Every call creates a new MediaPlayer, released when it ends.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enableSound", true)) {
            MediaPlayer player = MediaPlayer.create(context, i);
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static final void showInterstitialAd(FragmentActivity activity) {
        // The field is copied to a local once, so the null check and show() use the same
        // reference.
        InterstitialAd interstitialAd = BibleGlobals.interstitialAd;
        if (interstitialAd != null) {
            // Showing the ad does not clear the field or request a new ad; this method does
            // neither.
            interstitialAd.show(activity);
            Log.d("WelcomeFragment", "interstitil ad showed full screen loaded");
        }
    }
}
