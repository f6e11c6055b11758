/*
 * Test helpers that drive the app as a user would and read back where it is: start launches the
 * main activity, readYokana2 navigates from home to a chapter screen, and destination and screen
 * report the current navigation destination and fragment. Both destination and screen idle the
 * main looper first, so navigation queued by an earlier click has finished before anything is
 * read. soundsPlayed must be called before the sounds play, because it installs the hook that
 * records them.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app as its launcher does and reads where it stands.
 */
final class Screens {

    static MainActivity start() {
        // Each test has a new Application: forget the one the view model factory kept from another.
        try {
            // AndroidViewModelFactory keeps a static instance tied to the first Application;
            // clearing it stops view models in this test from being built against an earlier
            // test's Application.
            Field kept = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            kept.setAccessible(true);
            kept.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup takes the activity through create, start, resume and visible; idling afterwards
        // runs any work those callbacks posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // From the home screen's reading button to Yokana (book 43), chapter 2.
    static MainActivity readYokana2(MainActivity app) {
        app.findViewById(2131296690).performClick();
        ListView list = (ListView) screen(app).getView();
        // Item positions are zero-based, so position 42 is the 43rd book and, on the chapter list
        // that replaces it in the same host, position 1 is chapter 2.
        list.performItemClick(null, 42, 0);
        list.performItemClick(null, 1, 0);
        assertEquals(R.id.versesFragment, destination(app));
        return app;
    }

    static int destination(Activity activity) {
        ShadowLooper.idleMainLooper();
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    static Fragment screen(AppCompatActivity activity) {
        ShadowLooper.idleMainLooper();
        // The nav host fragment's child manager holds the destination fragments, and its primary
        // navigation fragment is the one currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    // The raw sounds played from now on.
    static List<Integer> soundsPlayed() {
        List<Integer> played = new ArrayList<>();
        // Each media source the app prepares is compared with the resource URIs of the two raw
        // sounds, and a match appends that sound to the returned list, which keeps growing after
        // this returns; any source gets an empty MediaInfo, so playback proceeds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (int sound : new int[]{R.raw.right, R.raw.wrong}) {
                if (source.equals(DataSource.toDataSource("android.resource://com.obtarel.atesobible/" + sound))) {
                    played.add(sound);
                }
            }
            return new ShadowMediaPlayer.MediaInfo();
        });
        return played;
    }
}
