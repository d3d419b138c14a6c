/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * The controller that shows a full-screen ad; no ad fills, so it has nothing to show. */
package com.appodeal.ads;

public class e0_2 {
}
