/*
 * Combines CompanionController and AdBindingHolder into one type with no members of its own, and
 * VastRenderSession implements it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdBindingHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionController;

public interface VastRenderer extends CompanionController, AdBindingHolder {}
