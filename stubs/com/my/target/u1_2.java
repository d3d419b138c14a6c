/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import java.util.HashMap;

/** Sends an ad's statistics (no ad is loaded here, so nothing is sent). */
public class u1_2 {
    public void a(HashMap<?, ?> values) {
    }
}
