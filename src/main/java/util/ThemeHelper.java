package util;

import android.app.Activity;

import com.obtarel.atesobible.R;

/**
 * Applies the stored theme number: 0 is the dark theme, 1 (and any other value) the light one.
 */
public final class ThemeHelper {

    public static void setTheme(Activity activity, int themeNo) {
        // Takes effect only if called before the activity's views are created.
        activity.setTheme(themeNo == 0 ? R.style.AppTheme_Dark : R.style.AppTheme);
    }
}
