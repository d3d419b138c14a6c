/*
 * Tells protobuf's lite runtime whether an int is a declared ImpTypeOne number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpTypeOneVerifier implements Internal.EnumVerifier {
    public static final ImpTypeOneVerifier INSTANCE = new ImpTypeOneVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.ImpTypeOne.forNumber(i) != null;
    }
}
