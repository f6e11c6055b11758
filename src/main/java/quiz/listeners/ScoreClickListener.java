/*
 * Handles the score screen's buttons. Kind 0 navigates along a fixed action. Kind 1 requires more
 * than 7 points, shows the rewarded ad if one is loaded, and works out the name of the level after
 * PlayerLevel.current. It then starts a save of that name in the view model's scope and navigates
 * on without waiting for the save. The callback attached to the ad reloads or clears it through
 * AdFullScreenCallback.
 */
package quiz.listeners;

import levels.LevelUpdate;
import levels.PlayerLevel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.obtarel.atesobible.Quiz.ScoreFragment;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import coroutines.CoroutineLauncher;

import rewards.RewardListener;

import runtime.Checks;

import viewmodel.MainViewModel;
import viewmodel.SaveLevelTask;

/**
 * kind 0 (home) and 1 (next level) expect a ScoreFragment; a wrong pairing fails on the cast. No
 * other kind is built, and it does nothing.
 */
public final class ScoreClickListener implements View.OnClickListener {

    public final int kind;
    public final Fragment fragment;

    public ScoreClickListener(Fragment fragment, int k) {
        this.kind = k;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        switch(kind) {
            case 0: {
                ScoreFragment scoreFragment = (ScoreFragment) fragment;
                Checks.checkParameterNotNull(scoreFragment, "this$0");
                ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131296341);
                NavHostFragment.findNavController(scoreFragment).navigate(action);
                return;
            }

            case 1: {
                ScoreFragment scoreFragment = (ScoreFragment) fragment;
                Checks.checkParameterNotNull(scoreFragment, "this$0");
                // The threshold is strict: 7 points shows the toast and returns with nothing
                // saved, while 8 points carries on.
                if (scoreFragment.getPoints() <= 7) {
                    Toast.makeText(scoreFragment.getContext(), 2131951743, Toast.LENGTH_SHORT).show();
                    return;
                }
                FragmentActivity activity = scoreFragment.requireActivity();
                Checks.checkNotNullValue(activity, "requireActivity(...)");
                RewardedInterstitialAd rewardedAd = scoreFragment.rewardedAd;
                // A missing ad only logs; the level change and navigation below still happen.
                if (rewardedAd == null) {
                    Log.d("WelcomeFragment", "The reward Intersitial AD was'nt ready yet");
                } else {
                    // The callback is attached before show, so a dismissal triggers a reload and a
                    // failed show clears rewardedAd.
                    rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(scoreFragment, activity));
                    rewardedAd = scoreFragment.rewardedAd;
                    if (rewardedAd != null) {
                        rewardedAd.show(activity, new RewardListener(1));
                    }
                }

                MainViewModel mainViewModel = (MainViewModel) scoreFragment.viewModel.getValue();
                // Each known name maps to the one after it; for example "Pro" yields "Genius" and
                // "Legend" yields "Out of this world".
                String myLevelString = PlayerLevel.current;
                //get the next level
                switch (myLevelString) {
                    case "Rookie":
                        myLevelString = "Enthusiast";
                        break;
                    case "Enthusiast":
                        myLevelString = "Intermediate";
                        break;
                    case "Intermediate":
                        myLevelString = "Pro";
                        break;
                    case "Pro":
                        myLevelString = "Genius";
                        break;
                    case "Genius":
                        myLevelString = "Expert";
                        break;
                    case "Expert":
                        myLevelString = "Master";
                        break;
                    case "Master":
                        myLevelString = "Grand master";
                        break;
                    case "Grand master":
                        myLevelString = "Legend";
                        break;
                    case "Legend":
                        myLevelString = "Out of this world";
                        break;
                    // The last level and any unlisted name both end as an empty string, which is
                    // still handed to LevelUpdate and the save task.
                    case "Out of this world":
                        Toast.makeText(scoreFragment.getContext(), "This is the last level so far. congrats", Toast.LENGTH_LONG).show();
                        myLevelString = "";
                        break;
                    default:
                        myLevelString = "";
                }
                LevelUpdate levelUpdate = new LevelUpdate(myLevelString);
                // The save runs on the view model's scope, which follows the ViewModel's lifecycle
                // rather than this click.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(mainViewModel), null, new SaveLevelTask(mainViewModel, levelUpdate, null), 3);

                Bundle bundle = new Bundle();
                NavController navController = NavHostFragment.findNavController(scoreFragment);
                // Navigation is not ordered after the save; the save may still be running when the
                // next screen opens.
                navController.navigate(2131296340, bundle);
                return;
            }
            // Any other kind ignores the click.
            default:
                break;
        }
    }
}
