/*
 * Tells the protobuf-lite runtime whether an int is a known ImpOption number. A number is in range
 * only when forNumber returns a non-null constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpOptionRangeVerifier implements Internal.EnumVerifier {

    /**
     * The verifier holds no state, so all callers can share this one instance.
     */
    public static final ImpOptionRangeVerifier INSTANCE = new ImpOptionRangeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.ImpOption.forNumber(i) != null;
    }
}
