/*
 * Tells protobuf's lite runtime whether an int is a declared ImpType number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpTypeVerifier implements Internal.EnumVerifier {
    public static final ImpTypeVerifier INSTANCE = new ImpTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.ImpType.forNumber(i) != null;
    }
}
