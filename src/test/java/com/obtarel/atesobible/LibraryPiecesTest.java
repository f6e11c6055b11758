/*
 * Robolectric tests for small helpers: the emoji text helpers, a fade transition's animator
 * listener, and an ad callback that forwards to a mediation listener. Each test builds its target
 * on a bare View or TextView from the application context, calls its callbacks directly, and then
 * checks the view's state. The EmojiTextHelper test changes the static EmojiSupport and
 * EmojiCompat instances and resets both in finally, since that test starts out expecting them
 * unset.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.transition.FadeAnimatorListener;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import emojicore.EmojiSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quiz.listeners.AdFullScreenCallback;

import text.emoji.EmojiHelperInternal;
import text.emoji.EmojiInputFilter;
import text.emoji.EmojiTextHelper;
import text.emoji.EmojiTransformationMethod;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final TransformationMethod singleLine = SingleLineTransformationMethod.getInstance();

    @Test
    public void emojiHelperWrapsOnceAndUnwrapsEveryEmojiFilter() {
        TextView view = new TextView(context);
        view.setTransformationMethod(singleLine);
        // Enabling twice must wrap only once: the wrapper's originalMethod is the single-line
        // method rather than another wrapper, and only one filter is added.
        EmojiHelperInternal helper = new EmojiHelperInternal(view);
        helper.setEnabled(true);
        helper.setEnabled(true);
        assertSame(singleLine, ((EmojiTransformationMethod) view.getTransformationMethod()).originalMethod);
        assertEquals(1, view.getFilters().length);
        assertSame(helper.inputFilter, view.getFilters()[0]);

        InputFilter length = new InputFilter.LengthFilter(9);
        // Disabling drops every EmojiInputFilter, including this separate instance, keeps the
        // other filters in order and unwraps the transformation.
        view.setFilters(new InputFilter[]{new EmojiInputFilter(view), length, helper.inputFilter});
        helper.setEnabled(false);
        assertSame(singleLine, view.getTransformationMethod());
        assertEquals(List.of(length), List.of(view.getFilters()));

        TransformationMethod password = PasswordTransformationMethod.getInstance();
        // A password transformation is left unwrapped when enabling.
        view.setTransformationMethod(password);
        helper.setEnabled(true);
        assertSame(password, view.getTransformationMethod());
    }

    @Test
    public void emojiTextHelperPassesThroughUntilTheSupportIsSet() {
        Screens.start();
        // After a full start no emoji support is installed, and until it is, the helper returns
        // the same array and method objects and setEnabled only flips its flag.
        assertNull(EmojiSupport.instance);
        TextView view = new TextView(context);
        EmojiTextHelper helper = new EmojiTextHelper(view);
        InputFilter[] none = {};
        assertSame(none, helper.getFilters(none));
        assertSame(singleLine, helper.wrapTransformationMethod(singleLine));
        helper.setEnabled(false);
        assertFalse(helper.isEnabled());
        assertEquals(0, view.getFilters().length);

        // Installing a config through reset turns the helper on: enabling adds one filter and
        // wraps the method, and a null from the filter means the text is kept as is.
        EmojiSupport.instance = EmojiCompat.reset(new EmojiCompat.Config(loaded -> { }) { });
        try {
            helper.setEnabled(true);
            assertTrue(helper.isEnabled());
            assertEquals(1, view.getFilters().length);
            assertTrue(helper.wrapTransformationMethod(singleLine) instanceof EmojiTransformationMethod);
            assertNull(view.getFilters()[0].filter("amen", 0, 4, null, 0, 0));
        } finally {
            EmojiSupport.instance = null;
            EmojiCompat.reset((EmojiCompat) null);
        }
    }

    @Test
    public void fadeListenerKeepsOnlyItsOwnLayerAndRestoresAlpha() {
        View view = new View(context);
        // Start puts the view on a hardware layer, and end removes that layer and sets the
        // transition alpha back to 1.
        FadeAnimatorListener fade = new FadeAnimatorListener(view);
        fade.onAnimationStart(null);
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        view.setTransitionAlpha(0.5f);
        fade.onAnimationEnd(null);
        assertEquals(View.LAYER_TYPE_NONE, view.getLayerType());
        assertEquals(1f, view.getTransitionAlpha(), 0f);

        // A view already on a software layer keeps it, since the listener only undoes a layer it
        // set itself.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        FadeAnimatorListener other = new FadeAnimatorListener(view);
        other.onAnimationStart(null);
        other.onAnimationEnd(null);
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());

        view.setTransitionAlpha(0.25f);
        // Pause stores the current transition alpha in a tag, or 0 when the view is not visible,
        // and resume removes the tag.
        fade.onTransitionPause(null);
        assertEquals(0.25f, (Float) view.getTag(androidx.transition.R.id.transition_pause_alpha), 0f);
        view.setVisibility(View.INVISIBLE);
        fade.onTransitionPause(null);
        assertEquals(0f, (Float) view.getTag(androidx.transition.R.id.transition_pause_alpha), 0f);
        fade.onTransitionResume(null);
        assertNull(view.getTag(androidx.transition.R.id.transition_pause_alpha));
    }

    @Test
    public void mediationCallbackRelaysShowAndDismissToItsListener() {
        List<String> told = new ArrayList<>();
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
        AdFullScreenCallback callback = new AdFullScreenCallback(adapter, new MediationInterstitialListener() {
            @Override
            public void onAdClosed(AbstractAdViewAdapter from) {
                told.add(from == adapter ? "closed" : "?");
            }

            @Override
            public void onAdOpened(AbstractAdViewAdapter from) {
                told.add(from == adapter ? "opened" : "?");
            }
        });
        // A shown ad maps to onAdOpened and a dismissed ad to onAdClosed, each with the adapter
        // given at construction, so the list reads opened then closed.
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
        assertEquals(List.of("opened", "closed"), told);
    }
}
