package bible.app;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Stores a loaded interstitial ad in BibleGlobals, with its full-screen callback; a failed load
 * leaves none.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        BibleGlobals.interstitialAd = ad;
        // The callback is attached as the ad is stored, so dismissal or a failed show clears the
        // stored ad again.
        ad.setFullScreenContentCallback(new FullScreenCallback(0));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load also drops any ad left from an earlier load.
        BibleGlobals.interstitialAd = null;
    }
}
