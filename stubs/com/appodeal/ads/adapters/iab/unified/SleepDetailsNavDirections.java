/* Stand-in for the Appodeal SDK core (not in the tree; the machine-made name is the tree's): a task that the IAB
 * adapter runs on a coroutine; called members only. Nothing builds one here. */
package com.appodeal.ads.adapters.iab.unified;

public abstract class SleepDetailsNavDirections {
    public abstract void run();
}
