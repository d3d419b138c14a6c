/*
 * Fills, once when the class is loaded, a table indexed by ContainerType ordinal that holds 1 for
 * MRAID, 2 for VIDEO and 0 for every other constant, so a switch can branch on small fixed case
 * numbers.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.ContainerType;

// Switch table from CreativeType constants to case indices.
public abstract class EventTypeMapping {

    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$CreativeType;

    static {
        int[] mapping = new int[ContainerType.values().length];
        try {
            // NoSuchFieldError is swallowed so that a constant missing at run time leaves its
            // entry at 0 rather than failing class loading.
            mapping[ContainerType.MRAID.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ContainerType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$CreativeType = mapping;
    }
}
