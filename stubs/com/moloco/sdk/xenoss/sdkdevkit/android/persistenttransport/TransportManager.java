/* Stand-in for the Moloco SDK's persistent transport manager type (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

/** What requests are handed to for sending (no member is called). */
public interface TransportManager {
}
