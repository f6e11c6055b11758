// Stand-in for Google Mobile Ads (not served): what the full-screen ads share. A load hands a new
// ad to the callback on the main looper after load returns; show reports showed, the reward (if
// any) and dismissed.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void deliver(AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Fires showed, reward, dismissed at once; real waits for user.
     */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback shown = callback;
        if (shown != null) {
            shown.onAdShowedFullScreenContent();
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem());
        }
        if (shown != null) {
            shown.onAdDismissedFullScreenContent();
        }
    }
}
