/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The segment rule operators by their JSON "op" name (a) with the test each applies (b). The SDK's operator
 * set is not in the app, so no operator is known: a rule naming one never matches. */
package com.appodeal.ads.segments;

import util.Matcher;

public enum com2_2 {
    ;

    public final String a;
    public final Matcher b;

    com2_2(String a, Matcher b) {
        this.a = a;
        this.b = b;
    }
}
