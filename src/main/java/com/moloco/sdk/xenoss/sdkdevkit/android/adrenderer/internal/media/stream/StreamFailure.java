/*
 * Stream state for a failed stream, carrying its MediaErrorKind. Two failures are equal when their
 * kinds are equal, which for the singleton kinds means the same instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaErrorKind;

public final class StreamFailure extends StreamState {
    public final MediaErrorKind reason;

    public StreamFailure(MediaErrorKind reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StreamFailure) {
                StreamFailure other = (StreamFailure) o;
                if (reason.equals(other.reason)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Agrees with equals: failures with the same kind share that kind's identity hash.
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(failure="
                + reason
                + ")";
    }
}
