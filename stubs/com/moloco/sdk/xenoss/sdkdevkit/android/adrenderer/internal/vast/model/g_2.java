/* Stand-in for the Moloco SDK's VAST model key (machine-made name, in no file); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model;

/** The key VAST tracking entries are grouped under (no member is called). */
public final class g_2 {
}
