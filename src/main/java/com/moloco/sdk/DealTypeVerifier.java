/*
 * Tells protobuf's lite runtime whether an int is a declared Deal DealType number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class DealTypeVerifier implements Internal.EnumVerifier {
    public static final DealTypeVerifier INSTANCE = new DealTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Pmp.Deal.DealType.forNumber(i) != null;
    }
}
