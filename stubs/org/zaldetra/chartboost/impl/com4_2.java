/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package org.zaldetra.chartboost.impl;

/** The banner ad's SDK-side adapter (handed to the ad's controller; no ad is loaded here). */
public class com4_2 {
}
