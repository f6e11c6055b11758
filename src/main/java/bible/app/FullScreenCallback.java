package bible.app;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the shown ad from BibleGlobals once it is dismissed or fails to show, so it is not shown
 * twice: kind 0 the interstitial, any other kind the rewarded ad.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;

    public FullScreenCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Dismissal and a failed show both clear the stored ad, so each ad is shown at most once.
        clear();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("WelcomeFragment", "Ad failed to show.");
        clear();
    }

    private void clear() {
        // Only 0 picks the interstitial; 1 and every other value clear the rewarded ad.
        if (kind == 0) {
            BibleGlobals.interstitialAd = null;
        } else {
            BibleGlobals.rewardedAd = null;
        }
    }
}
