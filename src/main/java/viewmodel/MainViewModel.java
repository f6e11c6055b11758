package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import levels.PlayerLevel;

/**
 * Keeps the player's quiz level: stored in preferences, with PlayerLevel.current kept in step.
 */
public class MainViewModel extends AndroidViewModel {

    public MainViewModel(Application application) {
        super(application);
    }

    public void saveLevel(String level) {
        getApplication().getSharedPreferences("sharedPrefs", 0).edit().putString("level", level).apply();
        // Kept in step so screens see the new level without reading preferences again.
        PlayerLevel.current = level;
    }
}
