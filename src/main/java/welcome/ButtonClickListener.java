package welcome;

import android.view.View;

import androidx.navigation.Navigation;

import bible.app.BibleGlobals;

import com.obtarel.atesobible.R;
import com.obtarel.atesobible.WelcomeFragment;

/**
 * The home screen's two start buttons: kind 0 opens the reading, any other kind the quiz, each
 * after the interstitial ad (when one is loaded).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final WelcomeFragment fragment;
    public final View view;
    public final int kind;

    public ButtonClickListener(WelcomeFragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The ad step runs first, and navigation follows whether or not an ad was loaded.
        BibleGlobals.showInterstitialAd(fragment.requireActivity());
        // The nav controller is found from the stored view, not from the clicked one.
        Navigation.findNavController(view).navigate(kind == 0 ? R.id.action_home_to_bookChapters : R.id.action_home_to_question);
    }
}
