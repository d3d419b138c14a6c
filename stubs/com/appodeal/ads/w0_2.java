/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A load request that keeps the load task it reports to. */
package com.appodeal.ads;

public class w0_2 {
    public Object throws_;
}
