/*
 * Tells protobuf's lite runtime whether an int is a declared EventTrackerTypeOne number under
 * native event trackers; any number that forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeEventTrackerTypeVerifier implements Internal.EnumVerifier {
    public static final NativeEventTrackerTypeVerifier INSTANCE = new NativeEventTrackerTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Native.NativeRequest.EventTrackers.EventTrackerTypeOne.forNumber(i) != null;
    }
}
