/*
 * Returns (max - min) * maxScore / score; min 0, max 10, maxScore 100 and score 50 give 20.
 */
package score;

public class ScoreCalculator {
    public static double getScore(double min, double max, double maxScore, double score) {
        return ((max - min) * maxScore) / score;
    }
}
