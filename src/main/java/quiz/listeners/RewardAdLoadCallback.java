/*
 * Records the outcome of a rewarded interstitial load on the ScoreFragment: the ad on success and
 * null on failure. ScoreClickListener reads that field, so it sees null until a load has
 * succeeded.
 */
package quiz.listeners;

import android.util.Log;

import com.obtarel.atesobible.Quiz.ScoreFragment;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import runtime.Checks;

public final class RewardAdLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final ScoreFragment fragment;

    public RewardAdLoadCallback(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError p0) {
        Checks.checkParameterNotNull(p0, "p0");
        super.onAdFailedToLoad(p0);
        // The log tag is this callback's own toString value.
        Log.d(toString(), "onAdfailed to load: " + p0.getMessage());
        // Clearing on failure leaves no earlier ad reference behind for ScoreClickListener to
        // show.
        this.fragment.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd p0) {
        Checks.checkParameterNotNull(p0, "p0");
        super.onAdLoaded(p0);
        Log.d(toString(), "Ad was loaded");
        fragment.rewardedAd = p0;
    }
}
