/*
 * Robolectric tests of the chapter reader, opened at book Yokana chapter 2 by the
 * Screens.readYokana2 helper. The page helper takes the current chapter's verse list out of
 * ViewPager2, so each test reads verse rows as children of that list. The tests cover header
 * navigation, selecting and saving verses, the reader's menu, and a stored display option along
 * with text-to-speech setup.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    // The verses shown on the pager's current page.
    private static RecyclerView page(MainActivity app) {
        // ViewPager2's first child is its internal RecyclerView, and the holder at the current
        // position holds the page's own verse list; the page must already be laid out, or this
        // lookup gives null.
        ViewPager2 pager = app.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return (RecyclerView) pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void aChapterOpensOnItsPageAndTheHeaderLeads() {
        MainActivity app = Screens.readYokana2(Screens.start());
        assertEquals("Yokana :2", ((TextView) app.findViewById(R.id.title)).getText().toString());
        assertEquals(16, ((ViewPager2) app.findViewById(R.id.viewPager)).getAdapter().getItemCount()); // up to the sample's 16:33
        RecyclerView verses = page(app);
        // Chapter 2's page holds 25 verses, and its first row is verse 2:1.
        assertEquals(25, verses.getAdapter().getItemCount());
        assertEquals("Yokana 2:1  Placeholder verse 43 2:1", ((TextView) verses.getChildAt(0)).getText().toString());

        // The info icon opens the highlight help; the back button then returns to the chapter
        // list, and system back returns home.
        app.findViewById(R.id.infoIcon).performClick();
        assertEquals(R.id.highlightInfo, Screens.destination(app));
        app.getOnBackPressedDispatcher().onBackPressed();
        app.findViewById(R.id.backButton).performClick();
        assertEquals(R.id.bookChapters, Screens.destination(app));
        app.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(R.id.home, Screens.destination(app));
    }

    @Test
    public void selectedVersesAreSavedAndListed() {
        MainActivity app = Screens.readYokana2(Screens.start());
        View bar = app.findViewById(R.id.bottomLayout);
        RecyclerView verses = page(app);
        // Tapping a verse twice selects and then unselects it, showing and then hiding the bottom
        // bar.
        verses.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        verses.getChildAt(0).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        // Rows 2 and 4 are verses 3 and 5, and saving clears the selection and hides the bar.
        verses.getChildAt(2).performClick();
        verses.getChildAt(4).performClick();
        app.findViewById(R.id.saveButton).performClick();
        assertEquals(View.GONE, bar.getVisibility());

        shadowOf(app).clickMenuItem(R.id.favorites);
        assertEquals(R.id.savedVerses, Screens.destination(app));
        assertEquals(2, ((ListView) Screens.screen(app).getView()).getCount());

        // A new activity still lists both verses, 3 before 5, so the saved verses outlast the
        // activity.
        MainActivity again = Screens.start();
        shadowOf(again).clickMenuItem(2131296783);
        ListView saved = (ListView) Screens.screen(again).getView();
        assertEquals("Yokana 2:3  Placeholder verse 43 2:3", saved.getItemAtPosition(0));
        assertEquals("Yokana 2:5  Placeholder verse 43 2:5", saved.getItemAtPosition(1));
    }

    @Test
    public void versesMenuOpensLinksAndScreens() {
        MainActivity app = Screens.readYokana2(Screens.start());
        ShadowActivity shadow = shadowOf(app);
        // Three items start view intents to fixed addresses; share here opens a store page rather
        // than the send intent the home menu uses.
        shadow.clickMenuItem(R.id.remove_ads);
        assertEquals(Uri.parse("https://blog.example/2023/09/remove-ads.html"), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(R.id.telegram_chat);
        assertEquals(Uri.parse("https://t.me/+exampleinvite"), shadow.getNextStartedActivity().getData());
        shadow.clickMenuItem(R.id.share);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"), shadow.getNextStartedActivity().getData());

        // The settings and daily tasks items open their screens.
        shadow.clickMenuItem(R.id.settings);
        assertEquals(R.id.settingsFragment, Screens.destination(app));
        app.getOnBackPressedDispatcher().onBackPressed();
        shadow.clickMenuItem(R.id.daily_tasks);
        assertEquals(R.id.question, Screens.destination(app));
    }

    @Test
    public void displayOptionSpeechAndActionBar() {
        // Stored before opening, showOption 1 hides linearLayout and the action bar.
        Screens.prefs("com.example.siswatibible").edit().putInt("showOption", 1).commit();
        MainActivity app = Screens.readYokana2(Screens.start());
        assertEquals(View.GONE, app.findViewById(R.id.linearLayout).getVisibility());
        assertFalse(app.getSupportActionBar().isShowing());

        TextToSpeech.OnInitListener speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener();
        // Init success with no available language gives a toast; once UK English is available,
        // init sets it and shows no toast.
        speech.onInit(TextToSpeech.SUCCESS);
        assertEquals("Language not supported!!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        speech.onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.UK, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage());
        assertEquals(0, ShadowToast.shownToastCount());

        // The back button brings the action bar back after the looper runs.
        app.findViewById(R.id.backButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(app.getSupportActionBar().isShowing());
    }
}
