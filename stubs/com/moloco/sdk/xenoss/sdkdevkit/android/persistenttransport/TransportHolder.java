/* Stand-in for the Moloco SDK's persistent transport holder type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** What holds the persistent transport (no member is called). */
public interface TransportHolder {
}
