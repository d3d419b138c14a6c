/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad is ever shown, so the step does nothing. */
package com.applovin.impl.mediation;

/** A mediated ad's network adapter. */
public class h_2 {
}
