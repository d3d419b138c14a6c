/* Stand-in for a bundled AppLovin mediation adapter internal (machine-made name); called members only. */
package org.bidon.applovin.impl;

/** One of the AppLovin adapter's ad objects (handed to its callbacks; no ad is loaded here). */
public class com3_2 {
}
