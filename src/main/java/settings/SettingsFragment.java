/*
 * Routes the preference screen's storage through a custom data store that splits values by type:
 * booleans go to the default preferences, ints to a named preferences file.
 */
package settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.PreferenceDataStore;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.obtarel.atesobible.R;

/**
 * Sets the preferences the app reads: sound ("enableSound", boolean, default preferences) and the
 * reading settings ("textSize", "typefaceno", "showOption", ints, "com.example.siswatibible").
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        SharedPreferences sound = PreferenceManager.getDefaultSharedPreferences(requireContext());
        SharedPreferences reading = requireContext().getSharedPreferences("com.example.siswatibible", 0);
        // Set before setPreferencesFromResource, so the inflated preferences read and write
        // through this store; string, long, float and set values are not overridden, and
        // PreferenceDataStore's own versions of those throw UnsupportedOperationException.
        getPreferenceManager().setPreferenceDataStore(new PreferenceDataStore() {
            @Override
            public void putBoolean(String key, boolean value) {
                // apply changes the in-memory values at once and writes to disk in the background.
                sound.edit().putBoolean(key, value).apply();
            }

            @Override
            public boolean getBoolean(String key, boolean defValue) {
                return sound.getBoolean(key, defValue);
            }

            @Override
            public void putInt(String key, int value) {
                reading.edit().putInt(key, value).apply();
            }

            @Override
            public int getInt(String key, int defValue) {
                return reading.getInt(key, defValue);
            }
        });
        setPreferencesFromResource(R.xml.settings, rootKey);
    }
}
