/* Stand-in for a bundled Moloco SDK internal (its legacy media downloader, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

/** Downloads nothing here: ads never fill, so no media is fetched. */
public final class com7 {
}
