/* Stand-in for a bundled Moloco SDK internal (an ad screen's privacy button, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

/** The privacy button of an ad screen, with the opener its click hands the privacy page to (final_). */
public final class com5_2 {
    public final Object final_;

    public com5_2(Object urlOpener) {
        this.final_ = urlOpener;
    }
}
