/* Stand-in for a bundled Moloco mediation adapter internal (machine-made name); called members only. */
package org.bidon.moloco.impl;

/** One of the Moloco adapter's ad objects (handed to its callbacks; no ad is loaded here). */
public class com9_2 {
}
