/*
 * Interface that declares no members and is implemented by MraidCreative.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

public interface MraidCreativeHandler {
}
