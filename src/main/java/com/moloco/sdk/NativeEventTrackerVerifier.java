/*
 * Tells protobuf's lite runtime whether an int is a declared EventTrackerType number under native
 * event trackers; any number that forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeEventTrackerVerifier implements Internal.EnumVerifier {
    public static final NativeEventTrackerVerifier INSTANCE = new NativeEventTrackerVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackerType.forNumber(i) != null;
    }
}
