/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package org.zaldetra.chartboost.impl;

/** The rewarded ad's SDK-side adapter (handed to the ad's controller; no ad is loaded here). */
public class com9_2 {
}
