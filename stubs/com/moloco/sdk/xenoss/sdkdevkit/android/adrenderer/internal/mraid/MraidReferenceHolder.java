/* Stand-in for the Moloco SDK's MRAID view reference (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import java.lang.ref.WeakReference;

/** The MRAID view shown last, held weakly; empty until one shows. */
public final class MraidReferenceHolder {
    public static WeakReference weakReference = new WeakReference(null);

    private MraidReferenceHolder() {
    }
}
