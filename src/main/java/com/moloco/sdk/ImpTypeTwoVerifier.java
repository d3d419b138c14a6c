/*
 * Tells protobuf's lite runtime whether an int is a declared ImpTypeTwo number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpTypeTwoVerifier implements Internal.EnumVerifier {
    public static final ImpTypeTwoVerifier INSTANCE = new ImpTypeTwoVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.ImpTypeTwo.forNumber(i) != null;
    }
}
