/* Stand-in for a bundled Compose dimension constant (machine-made name, in no file); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

/** A dimension in dp that the web view's gated callback loads; its value is not in the tree (0 here), and the loaded value is not used. */
public final class lpt3 {
    public static final float throws_ = 0f;

    private lpt3() {
    }
}
