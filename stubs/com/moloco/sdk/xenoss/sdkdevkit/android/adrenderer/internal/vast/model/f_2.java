/* Stand-in for the Moloco SDK's VAST model entry (machine-made name, in no file); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/** One VAST tracking entry; default_ is its value. */
public final class f_2 {
    public final Object default_;

    public f_2(Object value) {
        this.default_ = value;
    }
}
