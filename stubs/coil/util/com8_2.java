/* Stand-in for Coil's logger holder (merged class): no logger is set. */
package coil.util;

public final class com8_2 {
    private com8_2() {
    }

    public static Object throws_;
}
