/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

public class za_2 {
    public static int a(w8_2 x, w8_2 y) {
        return Integer.compare(x.a, y.a);
    }
}
