/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

/** An ad's web view helper. */
public class q6_2 {
    /** Runs a script in the ad's page (no page is loaded here). */
    public static class d_2 {
        public void a(String script) {
        }
    }
}
