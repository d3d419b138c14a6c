/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package timing;

/** State checks of the player. */
public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }
}
