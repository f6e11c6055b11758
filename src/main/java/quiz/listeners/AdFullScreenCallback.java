/*
 * Relays full-screen ad events in one of two modes, fixed by which constructor ran. In mode 0 the
 * pair is a ScoreFragment and its activity: when the ad is dismissed the fragment's rewardedAd is
 * cleared and a new load starts, and when the ad fails to show the field is only cleared. In mode
 * 1 the pair is a mediation adapter and its listener, and opened and closed events are forwarded
 * to that listener. receiver and param are cast by kind, so each must hold what the matching
 * constructor stored.
 */
package quiz.listeners;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.obtarel.atesobible.Quiz.ScoreFragment;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import runtime.Checks;

public final class AdFullScreenCallback extends FullScreenContentCallback {

    /**
     * Only 0 or 1 is ever set; any value other than 0 takes the mediation path.
     */
    public final int kind;
    public final Object receiver;
    public final Object param;

    public AdFullScreenCallback(ScoreFragment fragment, FragmentActivity activity) {
        this.kind = 0;
        this.receiver = fragment;
        this.param = activity;
    }

    public AdFullScreenCallback(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.kind = 1;
        this.receiver = adapter;
        this.param = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                ScoreFragment scoreFragment = (ScoreFragment) receiver;
                // The field is cleared before the reload starts, so the ad just dismissed is not
                // offered again while the new load is pending.
                scoreFragment.rewardedAd = null;
                scoreFragment.loadRewardedAd((FragmentActivity) param);
                break;
            default:
                ((MediationInterstitialListener) param).onAdClosed((AbstractAdViewAdapter) receiver);
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        switch (kind) {
            case 0:
                Checks.checkParameterNotNull(p0, "p0");
                Log.d("WelcomeFragment", "Ad failed to show.");
                ((ScoreFragment) receiver).rewardedAd = null;
                break;
            default:
                // Mode 1 has no handling of its own for a failed show and defers to the base
                // callback.
                super.onAdFailedToShowFullScreenContent(p0);
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            case 0:
                Log.d("WelcomeFragment", "Ad shown a full screen content");
                break;
            default:
                ((MediationInterstitialListener) param).onAdOpened((AbstractAdViewAdapter) receiver);
                break;
        }
    }
}
