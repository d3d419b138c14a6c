/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package bodies;

/** The body of a request that sends none. */
public final class EmptyContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }

    @Override
    public String toString() {
        return "EmptyContent";
    }
}
