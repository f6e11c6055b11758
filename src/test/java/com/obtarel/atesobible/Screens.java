package com.obtarel.atesobible;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    static int destination(Activity activity) {
        ShadowLooper.idleMainLooper();
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    static Fragment screen(AppCompatActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    // The raw sounds played from now on.
    static List<Integer> soundsPlayed() {
        List<Integer> played = new ArrayList<>();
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
