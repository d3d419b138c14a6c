/*
 * Immutable value that pairs an Orientation with a flag for whether the orientation may change.
 * Equality, hashing and the text form each use both fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

public final class OrientationSettings {

    public final Orientation orientation;

    public final boolean allowOrientationChange;

    public OrientationSettings(Orientation orientation, boolean allowOrientationChange) {
        // Throws NullPointerException here when orientation is null, so equals and hashCode can
        // rely on a non-null orientation.
        orientation.getClass();
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrientationSettings)) {
            return false;
        }
        OrientationSettings orientationSettings = (OrientationSettings) obj;
        if (this.orientation != orientationSettings.orientation) {
            return false;
        }
        return this.allowOrientationChange == orientationSettings.allowOrientationChange;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with a factor of 31 and the same constants Boolean.hashCode
        // uses: an orientation hash h gives h * 31 + 1231 when the flag is true and h * 31 + 1237
        // when it is false.
        return (orientation.hashCode() * 31) + (this.allowOrientationChange ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OrientationSettings(orientation=").append(this.orientation).append(", allowOrientationChange=").append(this.allowOrientationChange).append(')').toString();
    }
}
