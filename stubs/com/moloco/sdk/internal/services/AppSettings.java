/* Stand-in for the Moloco SDK's app settings service (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services;

/** The app's settings; getAppInfo gives the app information requests carry. */
public interface AppSettings {
    Object getAppInfo();
}
