/*
 * Tells protobuf's lite runtime whether an int is a declared StreamingType number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class StreamingTypeVerifier implements Internal.EnumVerifier {
    public static final StreamingTypeVerifier INSTANCE = new StreamingTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.StreamingType.forNumber(i) != null;
    }
}
