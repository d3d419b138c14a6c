/*
 * Immutable pairing of a text label with an int value.
 */
package chart;

public final class LabelValuePair {

    public final String label;
    public final int value;

    public LabelValuePair(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
