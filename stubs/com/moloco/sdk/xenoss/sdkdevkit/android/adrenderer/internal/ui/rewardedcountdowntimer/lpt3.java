/* Stand-in for a bundled Moloco internal (machine-made name); called members only.
 * A type the app's merged callbacks cast to; nothing is called on it. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer;

public class lpt3 {
}
