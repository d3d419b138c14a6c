/*
 * Enumerates three container kinds, each mapped to a fixed container id string, such as
 * "videoContainer" for VIDEO.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import support.WorkoutRecord;

import org.jetbrains.annotations.NotNull;

public enum ContainerType {
    VIDEO("videoContainer"),
    MRAID("mraidContainer"),
    STATIC("staticContainer");

    public static final WorkoutRecord Companion = new WorkoutRecord();
    @NotNull
    public final String containerId;

    /**
     * The id is set once per constant and never changes.
     */
    ContainerType(String str) {
        this.containerId = str;
    }
}
