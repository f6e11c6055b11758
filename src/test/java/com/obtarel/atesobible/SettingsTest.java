/*
 * Robolectric tests that change a setting on the settings screen and check its effect on the quiz,
 * the home screen's verse of the day and the verses screen. Each test starts the app with
 * Screens.start, opens settings from an options menu item, sets a preference, goes back, then
 * reads views from whatever screen is current. back idles the looper after popping, so the next
 * findViewById sees the screen that was returned to.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.atesobible.Quiz.QuestionFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Asserting the destination first makes a failed navigation show up as a mismatched id instead
     * of a ClassCastException from the cast below.
     */
    private static SettingsFragment openSettings(MainActivity app, int menuItem) {
        shadowOf(app).clickMenuItem(menuItem);
        assertEquals(R.id.settingsFragment, Screens.destination(app));
        return (SettingsFragment) Screens.screen(app);
    }

    /**
     * Sets the value directly on the preference, without going through the seek bar view.
     */
    private static void pick(SettingsFragment settings, String key, int value) {
        ((SeekBarPreference) settings.findPreference(key)).setValue(value);
    }

    private static void back(MainActivity app) {
        app.getOnBackPressedDispatcher().onBackPressed();
        Screens.destination(app);
    }

    // Answers the quiz's first question.
    private static void answer(MainActivity app) {
        app.findViewById(2131296708).performClick();
        // The questions must be loaded before optionOne is clicked, or the click would answer
        // nothing.
        assertNotNull(((QuestionFragment) Screens.screen(app)).questions);
        app.findViewById(R.id.optionOne).performClick();
        back(app);
    }

    @Test
    public void soundSwitchSilencesTheQuizAnswers() {
        List<Integer> played = Screens.soundsPlayed();
        MainActivity app = Screens.start();
        // The first row of the preference list is clicked to toggle it; with the default state
        // this must silence answers, since the quiz answered next plays nothing.
        openSettings(app, 2131296649).getListView().getChildAt(0).performClick();
        back(app);
        answer(app);
        assertEquals(0, played.size());

        openSettings(app, 2131296649).getListView().getChildAt(0).performClick();
        back(app);
        answer(app);
        // Toggling the same row again restores sound, so the one answer plays exactly one of the
        // two recorded sounds.
        assertEquals(1, played.size());
    }

    @Test
    public void typefaceAndTextSizeDrawTheVerseOfTheDay() {
        MainActivity app = Screens.start();
        SettingsFragment settings = openSettings(app, 2131296649);
        // The assertions below expect typeface number 16 to give Typeface.MONOSPACE and a textSize
        // of 30 to give 30 pixels.
        pick(settings, "typefaceno", 16);
        pick(settings, "textSize", 30);
        back(app);
        // The first child of this list is read as the verse of the day.
        TextView verse = (TextView) ((RecyclerView) app.findViewById(2131296761)).getChildAt(0);
        assertEquals(Typeface.MONOSPACE, verse.getTypeface());
        assertEquals(30f, verse.getTextSize(), 0.01f);

        pick(openSettings(app, 2131296649), "typefaceno", 3);
        back(app);
        Typeface font = ((TextView) ((RecyclerView) app.findViewById(2131296761)).getChildAt(0)).getTypeface();
        // Typeface number 3 must produce a font other than each built-in one, compared by
        // reference.
        for (Typeface builtIn : new Typeface[]{Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.MONOSPACE, Typeface.SANS_SERIF, Typeface.SERIF}) {
            assertTrue(font != builtIn);
        }
    }

    @Test
    public void displayOptionThreeShowsTheVersesExtraBar() {
        MainActivity app = Screens.start();
        pick(openSettings(app, 2131296649), "showOption", 1);
        back(app);
        // Settings are opened here from home, but below from the verses screen, so back returns to
        // that screen and linearLayout is looked up there.
        Screens.readYokana2(app);
        assertEquals(View.GONE, app.findViewById(R.id.linearLayout).getVisibility());

        pick(openSettings(app, R.id.settings), "showOption", 3);
        back(app);
        assertEquals(View.VISIBLE, app.findViewById(R.id.linearLayout).getVisibility());
    }
}
