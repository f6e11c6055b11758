package viewmodel;

import android.app.Application;

/**
 * The home screen's view model; it saves the level the quiz starts from.
 */
public final class WelcomeViewModel extends MainViewModel {

    /**
     * Adds nothing to MainViewModel. Its inherited saveLevel is what SaveNameAction calls.
     */
    public WelcomeViewModel(Application application) {
        super(application);
    }
}
