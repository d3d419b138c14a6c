/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.publisher;

/** How the SDK's start went. */
public final class MolocoInitStatus {
    public final boolean initialized;
    public final String description;

    public MolocoInitStatus(boolean initialized, String description) {
        this.initialized = initialized;
        this.description = description;
    }
}
