/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

/** An ad renderer's show error. */
public final class com3_2 {
    public final String description;

    public com3_2(String description) {
        this.description = description;
    }
}
