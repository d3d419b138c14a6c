package app.ads2;

/**
 * A network request's priority: asset downloads the shown ad waits for go HIGH, the rest NORMAL.
 * A lower rank runs first (PrioritizedTask orders by it).
 */
public enum AdBindingHolder {
    NORMAL(1),
    HIGH(0);

    public final int rank;

    AdBindingHolder(int rank) {
        this.rank = rank;
    }
}
