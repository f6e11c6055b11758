/*
 * Looks up the question screen's eight views by id once, when bind is called on the inflated root,
 * so the quiz code reads fields instead of searching the view tree each time.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtarel.atesobible.R;

/**
 * The views of the question screen.
 */
public final class QuestionBinding {
    public final TextView level;
    public final TextView question;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;
    public final TextView optionFour;
    public final Button nextButton;
    public final ProgressBar progressBar;

    private QuestionBinding(View root) {
        level = root.findViewById(R.id.level);
        question = root.findViewById(R.id.question);
        optionOne = root.findViewById(R.id.optionOne);
        optionTwo = root.findViewById(R.id.optionTwo);
        optionThree = root.findViewById(R.id.optionThree);
        optionFour = root.findViewById(R.id.optionFour);
        nextButton = root.findViewById(R.id.nextButton);
        progressBar = root.findViewById(R.id.progressBar);
    }

    /**
     * Each call builds a new binding; an id not found under root leaves its field null, since
     * findViewById returns null for a missing view.
     */
    public static QuestionBinding bind(View root) {
        return new QuestionBinding(root);
    }
}
