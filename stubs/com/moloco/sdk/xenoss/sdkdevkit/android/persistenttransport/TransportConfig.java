/* Stand-in for the Moloco SDK's persistent transport configuration type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** The persistent transport's configuration (no member is called). */
public interface TransportConfig {
}
