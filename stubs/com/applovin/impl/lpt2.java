/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad is ever shown, so the step does nothing. */
package com.applovin.impl;

/** The ad view's layout listener. */
public class lpt2 {
}
