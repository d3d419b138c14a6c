package chart;

/**
 * Holder for a string label paired with an integer value.
 */
public final class StringIntPair {
    public final String label;
    public final int value;

    /**
     * Both fields are final, so a pair never changes once built.
     */
    public StringIntPair(String label, int value) {
        this.label = label;
        this.value = value;
    }
}
