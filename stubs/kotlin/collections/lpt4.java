/* Stand-in for the minified Kotlin array function copyOfRange(fromIndex, toIndex) that the byte-string helpers call under this name; hands over to the platform's copy. */
package kotlin.collections;

import java.util.Arrays;

public final class lpt4 {
    private lpt4() {
    }

    public static byte[] o(int fromIndex, int toIndex, byte[] array) {
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }

    /** filterNotNull() of an array: its non-null elements, in order. */
    public static java.util.List u(Object[] array) {
        java.util.List out = new java.util.ArrayList();
        for (Object item : array) {
            if (item != null) {
                out.add(item);
            }
        }
        return out;
    }

    /** drop(n) of an array: its elements after the first n, in order. */
    public static java.util.List q(int n, Object[] array) {
        java.util.List out = new java.util.ArrayList();
        for (int i = Math.max(n, 0); i < array.length; i++) {
            out.add(array[i]);
        }
        return out;
    }
}
