/*
 * Counting helpers for a row reader. Fixed scratch arrays hold four state counts with matching
 * weights and scores, and eight buffered counts with two four-int halves. Static routines nudge
 * one count toward its weight, test whether a four-count group has an acceptable shape, and find
 * which pattern a count group matches.
 */
package app.scan;

import barcode.RowReader;
import decode.NotFoundException;

public abstract class RatioCounter extends RowReader {
    public final int[] stateCounts = new int[4];
    public final int[] bufferCounts = new int[8];
    public final float[] stateWeights = new float[4];
    public final float[] stateScores = new float[4];
    public final int[] leftBuffer = new int[bufferCounts.length / 2];
    public final int[] rightBuffer = new int[bufferCounts.length / 2];

    /**
     * Decrements the count with the smallest weight; ties go to the lowest index, because only a
     * strictly smaller weight moves idx. weights must be at least as long as counts.
     */
    public static void decrementLowest(int[] counts, float[] weights) {
        int idx = 0;
        float val = weights[0];
        for (int i = 1; i < counts.length; i++) {
            if (weights[i] < val) {
                val = weights[i];
                idx = i;
            }
        }
        counts[idx]--;
    }

    /**
     * Mirror of decrementLowest: increments the count with the largest weight, and ties again keep
     * the lowest index.
     */
    public static void incrementHighest(int[] counts, float[] weights) {
        int idx = 0;
        float val = weights[0];
        for (int i = 1; i < counts.length; i++) {
            if (weights[i] > val) {
                val = weights[i];
                idx = i;
            }
        }
        counts[idx]++;
    }

    public static boolean isValidRatio(int[] counts) {
        boolean valid = false;
        // Check that ratios are reasonably consistent
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int c : counts) {
            if (c > max) max = c;
            if (c < min) min = c;
        }

        // Rejects groups where the largest count is ten or more times the smallest. Example:
        // {4,4,1,1} passes this test, and 8 / 10 = 0.8 is inside the band, so it is valid;
        // {3,4,1,1} gives 7 / 9 ≈ 0.778, which is below 0.7917, so it is not.
        if (max < min * 10) {
            int modSize = counts[0] + counts[1];    // sum of first 2 elements

            float ratios = (float) modSize / (modSize + counts[2] + counts[3]);
            valid = ratios >= 0.7916667f && ratios <= 0.89285713f;
        }
        return valid;
    }

    public static int findMatchingIndex(int[] counts, int[][] patterns) throws NotFoundException {
        int result = -1;
        for (int i = 0; i < patterns.length; i++) {
            // Returns the first pattern whose variance, computed with 0.45f as the extra argument,
            // is under 0.2f; a later pattern that is an even closer match is never checked.
            if (RowReader.patternVariance(counts, patterns[i], 0.45f) < 0.2f) {
                result = i;
                break; // Stop at the first match
            }
        }
        // With no match, this throws the shared NotFoundException instead of returning -1.
        if (result == -1) {
            throw NotFoundException.getInstance();
        }
        return result;
    }
}
