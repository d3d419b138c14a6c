/* Stand-in for a bundled library internal (machine-made name) that ItemComparator orders; called members only. */
package metrics;

public final class Measurement {
    public int count;
    public float weight;
}
