/*
 * Reads the score and unattempted count from its arguments, builds one result string for both the
 * screen and an alert dialog, and starts loading a rewarded interstitial as soon as the view
 * exists. The load callback and both score click listeners are handed this fragment. MainViewModel
 * is created lazily on first access, with its factory taken from the activity.
 */
package com.obtarel.atesobible.Quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import levels.PlayerLevel;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.obtarel.atesobible.R;

import factory.FactoryProducer;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

import quiz.listeners.DialogCancelListener;
import quiz.listeners.RewardAdLoadCallback;
import quiz.listeners.ScoreClickListener;

import viewmodel.MainViewModel;

import welcome.OwnerProvider;

/**
 * The round's result ("playerScore", "unattemptedQuestions"), shown on the screen and in a dialog,
 * with buttons home (ScoreClickListener 0) and to the next level (ScoreClickListener 1).
 */
public final class ScoreFragment extends Fragment {

    // The rewarded interstitial, null while none is loaded.
    public RewardedInterstitialAd rewardedAd;

    /**
     * Built on the first read of the Lazy, from the two OwnerProvider suppliers and the activity's
     * default factory given by FactoryProducer.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, JvmClassMappingKt.getKotlinClass(MainViewModel.class),
            new OwnerProvider(this, 12), new OwnerProvider(this, 13),
            new FactoryProducer(this, 8));

    public ScoreFragment() {
        super(R.layout.fragment_score);
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments; a missing
     * "playerScore" reads as 0.
     */
    public int getPoints() {
        return requireArguments().getInt("playerScore");
    }

    public void loadRewardedAd(FragmentActivity activity) {
        // The result arrives later through RewardAdLoadCallback, which is given this fragment.
        RewardedInterstitialAd.load(activity, "YOUR_REWARDED_INTERSTITIAL_AD_UNIT_ID",
                new AdRequest.Builder().build(), new RewardAdLoadCallback(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts on every view creation, so a recreated view requests another ad.
        loadRewardedAd(requireActivity());
        // The string resource takes the score and then the unattempted count as its two format
        // arguments; the same text is reused as the dialog's message.
        String result = getString(R.string.score_text, getPoints(), requireArguments().getInt("unattemptedQuestions"));
        ((TextView) view.findViewById(R.id.result)).setText(result);
        view.findViewById(R.id.homeButton).setOnClickListener(new ScoreClickListener(this, 0));
        view.findViewById(R.id.nextLevelButton).setOnClickListener(new ScoreClickListener(this, 1));
        // Titled with the current level, the dialog shows again each time the view is created;
        // both buttons use DialogCancelListener, told apart by 0 and 1.
        new AlertDialog.Builder(requireContext()).setTitle(PlayerLevel.current).setMessage(result)
                .setPositiveButton(android.R.string.ok, new DialogCancelListener(0))
                .setNegativeButton(android.R.string.cancel, new DialogCancelListener(1))
                .show();
    }
}
