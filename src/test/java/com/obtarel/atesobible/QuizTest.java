/*
 * Robolectric tests that play the quiz through its views: answering, moving on, scoring, and the
 * score screen's level step. openQuiz starts the app and presses a home button that must land on
 * the question screen, and right reads the current question's correctOption to find its view.
 * openScore seeds a level, opens the quiz, then navigates with a playerScore bundle straight to
 * the score screen. Levels are checked both in SharedPreferences and in PlayerLevel.current.
 */
package com.obtarel.atesobible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import levels.PlayerLevel;

import com.obtarel.atesobible.Quiz.QuestionFragment;
import com.obtarel.atesobible.Quiz.ScoreFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by correctOption minus 1, so option 3 maps to optionThree.
     */
    private static final int[] OPTIONS = {R.id.optionOne, R.id.optionTwo, R.id.optionThree, R.id.optionFour};

    private static MainActivity openQuiz() {
        MainActivity app = Screens.start();
        app.findViewById(2131296708).performClick();
        assertEquals(R.id.question, Screens.destination(app));
        return app;
    }

    private static int right(QuestionFragment quiz) {
        return OPTIONS[quiz.questions.get(quiz.questionIndex).correctOption - 1];
    }

    private static int background(MainActivity app, int option) {
        // The drawable resource a background was inflated from tells which answer style an option
        // shows.
        return shadowOf(app.findViewById(option).getBackground()).getCreatedFromResId();
    }

    private static ScoreFragment openScore(String level, int points) {
        Screens.prefs("sharedPrefs").edit().putString("level", level).commit();
        MainActivity app = openQuiz();
        Bundle result = new Bundle();
        result.putInt("playerScore", points);
        Navigation.findNavController(app, R.id.nav_host).navigate(2131296338, result);
        return (ScoreFragment) Screens.screen(app);
    }

    @Test
    public void levelItemSavesRookieAndOpensTheQuiz() {
        Screens.prefs("sharedPrefs").edit().putString("level", "Master").commit();
        MainActivity app = Screens.start();
        // This item resets a stored Master to Rookie, shows it, and opens the quiz.
        shadowOf(app).clickMenuItem(2131296755);
        assertEquals(R.id.question, Screens.destination(app));
        assertEquals("Rookie", Screens.prefs("sharedPrefs").getString("level", ""));
        assertEquals("Rookie", ((TextView) app.findViewById(R.id.level)).getText().toString());
    }

    @Test
    public void anAnswerScoresOnlyWhenRightAndLocksTheOptionsUntilNext() {
        List<Integer> played = Screens.soundsPlayed();
        MainActivity app = openQuiz();
        QuestionFragment quiz = (QuestionFragment) Screens.screen(app);
        TextView next = app.findViewById(R.id.nextButton);
        int first = quiz.questionIndex;
        // Pressing Next before any answer leaves the question unchanged.
        next.performClick();
        assertEquals(first, quiz.questionIndex);

        // Picks optionTwo when optionOne is right and optionOne otherwise, so the pick is always
        // wrong.
        int wrong = right(quiz) == R.id.optionOne ? R.id.optionTwo : R.id.optionOne;
        app.findViewById(wrong).performClick();
        assertEquals(0, quiz.score);
        assertEquals(List.of(R.raw.wrong), played);
        assertEquals(R.drawable.option_wrong, background(app, wrong));
        assertEquals(R.drawable.option_right, background(app, right(quiz)));
        // After any answer, all four options stop taking clicks until Next.
        for (int option : OPTIONS) {
            assertFalse(app.findViewById(option).isClickable());
        }
        assertEquals("Next", next.getText().toString());

        next.performClick();
        assertNotEquals(first, quiz.questionIndex);
        // Progress reads 20 after the first Next, and the options are reset to normal and
        // clickable.
        assertEquals(20, quiz.progress);
        assertEquals("Pick an answer", next.getText().toString());
        for (int option : OPTIONS) {
            assertTrue(app.findViewById(option).isClickable());
            assertEquals(R.drawable.option_normal, background(app, option));
        }
        app.findViewById(right(quiz)).performClick();
        assertEquals(1, quiz.score);
        assertEquals(List.of(R.raw.wrong, R.raw.right), played);
        assertEquals(R.drawable.option_right, background(app, right(quiz)));
    }

    @Test
    public void theTenthAnswerOpensTheScore() {
        Screens.soundsPlayed();
        MainActivity app = openQuiz();
        QuestionFragment quiz = (QuestionFragment) Screens.screen(app);
        // Ten right answers, each followed by Next; the tenth Next opens the score screen with 10
        // points.
        for (int question = 1; question <= 10; question++) {
            assertEquals(R.id.question, Screens.destination(app));
            app.findViewById(right(quiz)).performClick();
            app.findViewById(R.id.nextButton).performClick();
        }
        assertEquals(100, quiz.progress);
        assertEquals(R.id.score, Screens.destination(app));
        assertEquals(10, ((ScoreFragment) Screens.screen(app)).getPoints());
        // The result text pattern is the score, the total, and the unattempted count.
        assertEquals("Score: 10 of 10 (unattempted: 0)", ((TextView) app.findViewById(R.id.result)).getText().toString());
    }

    @Test
    public void nextLevelNeedsEightPointsShowsTheAdAndSavesTheLevel() {
        ScoreFragment score = openScore("Rookie", 7);
        MainActivity app = (MainActivity) score.requireActivity();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Closes the dialog that opens with the score screen before pressing next level.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        app.findViewById(R.id.nextLevelButton).performClick();
        // 7 points fails: the level step needs at least 8, so it shows a toast and stays on the
        // score screen.
        assertEquals("Score more than 7 points to reach the next level", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.score, Screens.destination(app));

        score = openScore("Rookie", 8);
        app = (MainActivity) score.requireActivity();
        // With 8 points, the press uses up the loaded rewarded ad, the level goes from Rookie to
        // Enthusiast, the quiz reopens, and another ad is loaded.
        assertNotNull(score.rewardedAd);
        app.findViewById(R.id.nextLevelButton).performClick();
        assertNull(score.rewardedAd);
        assertEquals("Enthusiast", Screens.prefs("sharedPrefs").getString("level", ""));
        assertEquals(R.id.question, Screens.destination(app));
        assertNotNull(score.rewardedAd);

        score = openScore("Legend", 9);
        score.requireActivity().findViewById(R.id.nextLevelButton).performClick();
        // From Legend the next level is Out of this world; from that last level, a press shows a
        // toast and the stored level reads empty.
        assertEquals("Out of this world", PlayerLevel.current);
        score = openScore("Out of this world", 10);
        score.requireActivity().findViewById(R.id.nextLevelButton).performClick();
        assertEquals("This is the last level so far. congrats", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.prefs("sharedPrefs").getString("level", null));

        score = openScore("", 10);
        app = (MainActivity) score.requireActivity();
        // With an empty stored level, the home button still returns to the home screen.
        app.findViewById(R.id.homeButton).performClick();
        assertEquals(R.id.home, Screens.destination(app));
    }
}
