/* Stand-in for a bundled MyTracker SDK internal (machine-made name); called members only: none are called. */
package com.my.tracker.obfuscated;

public class p1_2 {
}
