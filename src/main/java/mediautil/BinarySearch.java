package mediautil;

/**
 * Shared media values.
 */
public final class BinarySearch {
    /**
     * Read before the background executor is first made.
     */
    public static int value;

    private BinarySearch() {
    }
}
