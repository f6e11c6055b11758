/*
 * Moves the quiz to its next question, but only once an answer has been given. Each advance takes
 * the next question index from a shared iterator, and when the iterator is exhausted the listener
 * navigates to the results screen with the score. In both cases it then shows the question, makes
 * the four options clickable again, resets them, and raises progress by 10 while it is below 100.
 */
package quiz.listeners;

import binding.QuestionBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtarel.atesobible.Quiz.QuestionFragment;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import runtime.Checks;

import java.util.Iterator;

public final class NextQuestionClickListener implements View.OnClickListener {

    public final QuestionBinding views;
    public final QuestionFragment fragment;
    public final Iterator iterator;
    public final View view;


    public NextQuestionClickListener(QuestionBinding views, QuestionFragment fragment, Iterator iterator, View view) {
        this.views = views;
        this.fragment = fragment;
        this.iterator = iterator;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        QuestionBinding binding = views;
        Checks.checkParameterNotNull(binding, "$this_apply");
        QuestionFragment quizFragment = fragment;
        Checks.checkParameterNotNull(quizFragment, "this$0");
        Iterator itr = iterator;
        Checks.checkParameterNotNull(itr, "$itr");
        View rootView = view;
        Checks.checkParameterNotNull(rootView, "$view");
        // The button carries this label only after AnswerClickListener has handled a pick, so taps
        // before answering do nothing.
        if (Checks.areEqual(binding.nextButton.getText(), quizFragment.getString(2131951863))) {
            if (itr.hasNext()) {
                Object next = itr.next();
                Checks.checkNotNullValue(next, "next(...)");
                // The iterator must yield Numbers; each one becomes the index that showQuestion
                // and the answer listener read.
                quizFragment.questionIndex = ((Number) next).intValue();
            } else {
                int score = quizFragment.score;
                NavController navController = Navigation.findNavController(rootView);
                Bundle bundle = new Bundle();
                // unattemptedQuestions is always passed as 0 from here.
                bundle.putInt("unattemptedQuestions", 0);
                bundle.putInt("playerScore", score);
                navController.navigate(2131296338, bundle);
            }
            // Runs in the exhausted branch as well, right after navigate, with questionIndex left
            // unchanged.
            quizFragment.showQuestion();
            ((TextView) binding.optionOne).setClickable(true);
            ((TextView) binding.optionTwo).setClickable(true);
            ((TextView) binding.optionThree).setClickable(true);
            ((TextView) binding.optionFour).setClickable(true);
            quizFragment.resetOptions();
            int progress = quizFragment.progress;
            // The check comes before the add: 90 becomes 100 and then stays, but a start of 95
            // would end at 105.
            if(progress<100) {
                progress+=10;
                quizFragment.progress = progress;
            }
            quizFragment.updateProgress();
        }
    }
}
