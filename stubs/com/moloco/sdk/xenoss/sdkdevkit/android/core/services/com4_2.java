/* Stand-in for a bundled Moloco SDK internal (a player event, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public final class com4_2 {
}
