/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** An ad renderer's playback error. */
public final class Com1_2 {
    public final String description;

    public Com1_2(String description) {
        this.description = description;
    }
}
