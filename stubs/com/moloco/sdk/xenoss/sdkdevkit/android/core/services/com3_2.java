/* Stand-in for a bundled Moloco SDK internal (a player event listener, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public interface com3_2 {
    void default_(com4_2 event);
}
