/* Stand-in for the Moloco SDK's media fetch continuation (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** The suspended media fetch a request's result goes back to. */
public interface AdLoaderCoroutines {
}
