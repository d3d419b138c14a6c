/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * An ad unit the merged dispatchers hand on; nothing is called on it here. */
package com.appodeal.ads;

public class b6 {
}
