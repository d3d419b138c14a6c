package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/**
 * A renderer that holds an ad's resources until destroyed.
 */
public interface AdBindingHolder {
    void destroy();
}
