package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.work.A_2;

/**
 * Keeps the player's quiz level: stored in preferences, with A_2.a_3 kept in step.
 */
public class MainViewModel extends AndroidViewModel {

    public MainViewModel(Application application) {
        super(application);
    }

    public void saveLevel(String level) {
        getApplication().getSharedPreferences("sharedPrefs", 0).edit().putString("level", level).apply();
        A_2.a_3 = level;
    }
}
