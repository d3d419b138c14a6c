/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Hears an ad renderer's events: shown (a), a show error (finally_), a playback error (protected_). */
public interface com9_2 {
    void a();

    void finally_(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.com3_2 error);

    void protected_(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2 error);
}
