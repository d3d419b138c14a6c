/* Stand-in for a bundled Moloco SDK internal (a size in dp, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services;

public final class com7 {
    public final float width;
    public final float height;

    public com7(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
