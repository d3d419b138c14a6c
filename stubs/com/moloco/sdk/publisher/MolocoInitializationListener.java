/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.publisher;

/** Hears how the SDK's start went. */
public interface MolocoInitializationListener {
    void onMolocoInitializationStatus(MolocoInitStatus status);
}
