/*
 * Loads every question from the asset, shuffles their indices and keeps an iterator over the first
 * ten. questionIndex, score, wrongOption and progress are public state shared with the click
 * listeners, which are each handed this fragment. The first question is drawn and shown during
 * view creation, before any tap, and the listeners drive the rest of the round through
 * showQuestion, resetOptions, revealAnswer and updateProgress.
 */
package com.obtarel.atesobible.Quiz;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import levels.PlayerLevel;

import binding.QuestionBinding;

import bible.app.BibleGlobals;

import com.obtarel.atesobible.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import quiz.listeners.AnswerClickListener;
import quiz.listeners.NextQuestionClickListener;
import quiz.listeners.Question;

/**
 * A round of ten questions, drawn from assets/questions.txt. The options and the next button run
 * through AnswerClickListener and NextQuestionClickListener.
 */
public final class QuestionFragment extends Fragment {

    /**
     * Every question from the asset, in file order; questionIndex is an index into this list.
     */
    public List<Question> questions;
    public int questionIndex;
    public int score;
    // The chosen option, 1 to 4, or 0 when the answer was right.
    public int wrongOption;
    /**
     * Starts at 10 and reaches the progress bar only when updateProgress is called.
     */
    public int progress = 10;
    public QuestionBinding binding;

    public QuestionFragment() {
        super(R.layout.fragment_question);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The level comes from the "level" preference, "Rookie" when none is saved, and is shown
        // in the level view below.
        PlayerLevel.current = requireContext().getSharedPreferences("sharedPrefs", 0).getString("level", "Rookie");
        questions = new ArrayList<>();
        // order holds the indices 0 to n-1 of questions; shuffling it draws the round's questions
        // without repeats.
        List<Integer> order = new ArrayList<>();
        for (String[] fields : BibleGlobals.readAsset(requireContext(), "questions.txt")) {
            order.add(questions.size());
            questions.add(new Question(fields));
        }
        Collections.shuffle(order);
        // subList(0, 10) needs at least ten lines in the asset, or it throws
        // IndexOutOfBoundsException; this iterator is shared with the next button's listener.
        Iterator<Integer> itr = order.subList(0, 10).iterator();
        // The first drawn index is consumed here, so showQuestion has a question to show; the
        // iterator keeps the other nine.
        questionIndex = itr.next();
        QuestionBinding views = binding = QuestionBinding.bind(view);
        views.level.setText(PlayerLevel.current);
        // The index given here counts 0 to 3, while option() and wrongOption count 1 to 4.
        views.optionOne.setOnClickListener(new AnswerClickListener(this, views, 0));
        views.optionTwo.setOnClickListener(new AnswerClickListener(this, views, 1));
        views.optionThree.setOnClickListener(new AnswerClickListener(this, views, 2));
        views.optionFour.setOnClickListener(new AnswerClickListener(this, views, 3));
        views.nextButton.setOnClickListener(new NextQuestionClickListener(views, this, itr, view));
        showQuestion();
        resetOptions();
        updateProgress();
    }

    /**
     * number is 1-based: option(1) is optionOne and option(4) is optionFour; 0 or 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private TextView option(int number) {
        return new TextView[]{binding.optionOne, binding.optionTwo, binding.optionThree, binding.optionFour}[number - 1];
    }

    public void showQuestion() {
        Question question = questions.get(questionIndex);
        binding.question.setText(question.question);
        for (int number = 1; number <= 4; number++) {
            option(number).setText(question.options[number - 1]);
        }
        // The next button's label goes back to the answer prompt for each question shown.
        binding.nextButton.setText(R.string.answer_first);
    }

    public void resetOptions() {
        for (int number = 1; number <= 4; number++) {
            option(number).setBackgroundResource(R.drawable.option_normal);
        }
    }

    // Marks the right option, and the chosen one when it was wrong.
    public void revealAnswer() {
        // correctOption is already 1 to 4 as read from the file, so it goes to option() unchanged;
        // when wrongOption is 0 only the right option changes colour.
        option(questions.get(questionIndex).correctOption).setBackgroundResource(R.drawable.option_right);
        if (wrongOption != 0) {
            option(wrongOption).setBackgroundResource(R.drawable.option_wrong);
        }
    }

    public void updateProgress() {
        binding.progressBar.setProgress(progress);
    }
}
