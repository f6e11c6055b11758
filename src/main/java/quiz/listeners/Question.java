package quiz.listeners;

/**
 * A quiz question: its text, four options and the right one, 1 to 4. Read from a line of
 * assets/questions.txt: question|option 1|option 2|option 3|option 4|right option.
 */
public final class Question {
    public final String question;
    public final String[] options;
    public final int correctOption;

    public Question(String[] fields) {
        question = fields[0];
        options = new String[]{fields[1], fields[2], fields[3], fields[4]};
        // trim allows spaces or a trailing carriage return; a non-number throws
        // NumberFormatException.
        correctOption = Integer.parseInt(fields[5].trim());
    }
}
