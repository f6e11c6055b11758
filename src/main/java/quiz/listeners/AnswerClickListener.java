/*
 * Handles a tap on one of the four answer options, with kind 0, 1 and 2 choosing options one to
 * three and any other value choosing option four. Each branch follows the same path: it resets the
 * options, sets the picked option's background and records the pick in wrongOption. It then
 * compares the pick with the current question's correctOption, and on a match it plays one sound,
 * adds a point and sets wrongOption to 0; otherwise it plays another sound. It then reveals the
 * answer, relabels the next button and makes all four options unclickable. The text written to the
 * next button is what NextQuestionClickListener checks before it will advance.
 */
package quiz.listeners;

import binding.QuestionBinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtarel.atesobible.Quiz.QuestionFragment;

import runtime.Checks;

import bible.app.BibleGlobals;

public final class AnswerClickListener implements View.OnClickListener {

    /**
     * The option number is kind + 1 for kinds 0 to 2; every other value counts as option four.
     */
    public final int kind;

    public final QuestionFragment fragment;
    public final QuestionBinding views;

    public AnswerClickListener(QuestionFragment fragment, QuestionBinding views, int k) {
        this.kind = k;
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        QuestionBinding binding = views;
        QuestionFragment quizFragment = fragment;
        switch (kind) {
            case 0: {
                Checks.checkParameterNotNull(quizFragment, "this$0");
                Checks.checkParameterNotNull(binding, "$this_apply");
                // resetOptions runs before the new background is set, so whatever it changes on
                // the options cannot undo the highlight applied next.
                quizFragment.resetOptions();
                TextView first = (TextView) binding.optionOne;
                first.setBackgroundResource(2131231018);
                // wrongOption keeps the pick only on a miss. For example, picking 1 when
                // correctOption is 3 leaves wrongOption at 1 and score unchanged, while picking 1
                // when correctOption is 1 adds a point and sets wrongOption to 0.
                quizFragment.wrongOption = 1;
                // questionIndex must be a valid index into questions, or get throws before any
                // sound or scoring happens.
                if (1 == ((Question) quizFragment.questions.get(quizFragment.questionIndex)).correctOption) {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886085, context);
                    quizFragment.score++;
                    quizFragment.wrongOption = 0;
                } else {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886086, context);
                }
                // Runs after score and wrongOption are final for this question, so the reveal sees
                // the outcome of the pick.
                quizFragment.revealAnswer();
                // NextQuestionClickListener advances only while the button shows this exact
                // string, so setting it here is what unlocks moving on.
                String string = quizFragment.getString(2131951863);
                ((Button) binding.nextButton).setText(string);
                TextView second = (TextView) binding.optionTwo;
                second.setClickable(false);
                TextView third = (TextView) binding.optionThree;
                third.setClickable(false);
                TextView fourth = (TextView) binding.optionFour;
                fourth.setClickable(false);
                // The tapped option is disabled too, so a second tap cannot add another point for
                // the same question.
                first.setClickable(false);
                return;
            }

            case 1: {
                Checks.checkParameterNotNull(quizFragment, "this$0");
                Checks.checkParameterNotNull(binding, "$this_apply");
                quizFragment.resetOptions();
                TextView second = (TextView) binding.optionTwo;
                second.setBackgroundResource(2131231018);
                // Same flow as option one, with 2 as the recorded pick and the value compared to
                // correctOption.
                quizFragment.wrongOption = 2;
                if (2 == ((Question) quizFragment.questions.get(quizFragment.questionIndex)).correctOption) {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886085, context);
                    quizFragment.score++;
                    quizFragment.wrongOption = 0;
                } else {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886086, context);
                }
                quizFragment.revealAnswer();
                String string = quizFragment.getString(2131951863);
                ((Button) binding.nextButton).setText(string);
                TextView first = (TextView) binding.optionOne;
                first.setClickable(false);
                TextView third = (TextView) binding.optionThree;
                third.setClickable(false);
                TextView fourth = (TextView) binding.optionFour;
                fourth.setClickable(false);
                second.setClickable(false);
                return;
            }

            case 2: {
                Checks.checkParameterNotNull(quizFragment, "this$0");
                Checks.checkParameterNotNull(binding, "$this_apply");
                quizFragment.resetOptions();
                TextView third = (TextView) binding.optionThree;
                third.setBackgroundResource(2131231018);
                // Same flow with 3 as the pick.
                quizFragment.wrongOption = 3;
                if (3 == ((Question) quizFragment.questions.get(quizFragment.questionIndex)).correctOption) {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886085, context);
                    quizFragment.score++;
                    quizFragment.wrongOption = 0;
                } else {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886086, context);
                }
                quizFragment.revealAnswer();
                String string = quizFragment.getString(2131951863);
                ((Button) binding.nextButton).setText(string);
                TextView first = (TextView) binding.optionOne;
                first.setClickable(false);
                TextView second = (TextView) binding.optionTwo;
                second.setClickable(false);
                TextView fourth = (TextView) binding.optionFour;
                fourth.setClickable(false);
                third.setClickable(false);
                return;
            }

            // Reached for kind 3 and for any other value, so an unexpected kind is treated as a
            // tap on option four.
            default: {
                Checks.checkParameterNotNull(quizFragment, "this$0");
                Checks.checkParameterNotNull(binding, "$this_apply");
                quizFragment.resetOptions();
                TextView fourth = (TextView) binding.optionFour;
                fourth.setBackgroundResource(2131231018);
                // Same flow with 4 as the pick.
                quizFragment.wrongOption = 4;
                if (4 == ((Question) quizFragment.questions.get(quizFragment.questionIndex)).correctOption) {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886085, context);
                    quizFragment.score++;
                    quizFragment.wrongOption = 0;
                } else {
                    Context context = quizFragment.requireContext();
                    Checks.checkNotNullValue(context, "requireContext(...)");
                    BibleGlobals.playSound(2131886086, context);
                }
                quizFragment.revealAnswer();
                String string = quizFragment.getString(2131951863);
                ((Button) binding.nextButton).setText(string);
                TextView first = (TextView) binding.optionOne;
                first.setClickable(false);
                TextView second = (TextView) binding.optionTwo;
                second.setClickable(false);
                TextView third = (TextView) binding.optionThree;
                third.setClickable(false);
                fourth.setClickable(false);
                return;
            }
        }
    }

}
