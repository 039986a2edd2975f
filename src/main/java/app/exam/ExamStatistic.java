/*
 * Immutable value for one statistics record, with every column kept as text; a screen builds it
 * once from a database row, then reads the public fields directly or through the five getters,
 * which hand them back unchanged.
 */
package app.exam;

/**
 * One row of the statistics table, as the statistics list and detail show it.
 */
public class ExamStatistic {
    public final String examId;
    public final String uniqueId;
    public final String category;
    public final String subCategory;
    public final String start;
    public final String finish;
    public final String duration;
    public final String status;
    public final String answeredQuestion;
    /**
     * Counts stay as text, not numbers; the statistics list shows correct over total, as in Score
     * : 3/5, so any arithmetic needs them parsed first.
     */
    public final String questionTotal;
    public final String correctTotal;
    public final String incorrectTotal;

    /**
     * Arguments are taken by position in field order, and all twelve are String, so swapping two,
     * say start and finish, still compiles and only shows up as wrong text on screen.
     */
    public ExamStatistic(String examId, String uniqueId, String category, String subCategory, String start, String finish, String duration, String status, String answeredQuestion, String questionTotal, String correctTotal, String incorrectTotal) {
        this.examId = examId;
        this.uniqueId = uniqueId;
        this.category = category;
        this.subCategory = subCategory;
        this.start = start;
        this.finish = finish;
        this.duration = duration;
        this.status = status;
        this.answeredQuestion = answeredQuestion;
        this.questionTotal = questionTotal;
        this.correctTotal = correctTotal;
        this.incorrectTotal = incorrectTotal;
    }

    public String getCategory() {
        return category;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public String getQuestionTotal() {
        return questionTotal;
    }

    public String getCorrectTotal() {
        return correctTotal;
    }
}
