package bible.app;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stores a loaded rewarded ad in BibleGlobals, with its full-screen callback; a failed load leaves
 * none.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(RewardedAd ad) {
        BibleGlobals.rewardedAd = ad;
        // Kind 1 makes the callback clear rewardedAd, not interstitialAd.
        ad.setFullScreenContentCallback(new FullScreenCallback(1));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also drops any ad left from an earlier load.
        BibleGlobals.rewardedAd = null;
    }
}
