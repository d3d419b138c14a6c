/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A full-screen ad object of a network (its loaded ad, params and callback are g5's); none fills here. */
package com.appodeal.ads;

public class y_2 extends g5 {
}
