/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** Compares the types of packed text sizes. */
public final class TextUnitTypes {
    private TextUnitTypes() {
    }

    public static boolean isSameType(long a, long b) {
        return a == b;
    }
}
