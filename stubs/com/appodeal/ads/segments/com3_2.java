/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A segment rule's test of five int values. */
package com.appodeal.ads.segments;

public interface com3_2 {
    boolean evaluate(int a, int b, int c, int d, int e);
}
