/* Stand-in for a bundled Kotlin stdlib internal (machine-made name); called members only. */
package closing;

/** Closes a resource. */
public final class Closer {
    private Closer() {
    }

    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
