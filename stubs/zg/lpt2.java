/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package zg;

/**
 * The check AbstractAdLoader2.startLoad runs before it queues a load: a failure handed in comes back
 * and stops the load; none (null) lets it go on.
 */
public final class lpt2 {
    private lpt2() {
    }

    public static Object default_(Object failure) {
        return failure;
    }
}
