/*
 * Logs under the "WelcomeFragment" tag when the user earns the reward; the reward item passed in
 * is not read.
 */
package rewards;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RewardItem;

/**
 * The reward callback of the score screen's rewarded interstitial.
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final int kind;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Log.d("WelcomeFragment", "The user earned the reward.");
    }
}
