/*
 * Immutable label with integer minimum, maximum and average; the constructor stores them as given
 * and never checks that min ≤ avg ≤ max.
 */
package chart;

public final class LabeledIntRange {

    public final String label;
    public final int minValue;
    public final int maxValue;
    public final int avgValue;

    public LabeledIntRange(String label, int minValue, int maxValue, int avgValue) {
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.avgValue = avgValue;
    }
}
