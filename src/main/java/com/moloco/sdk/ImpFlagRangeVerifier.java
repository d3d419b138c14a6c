/*
 * Tells the protobuf-lite runtime whether an int is a known ImpFlag number. It does this by
 * checking whether forNumber finds a matching constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpFlagRangeVerifier implements Internal.EnumVerifier {

    /**
     * The verifier holds no state, so a single shared instance can serve every caller.
     */
    public static final ImpFlagRangeVerifier INSTANCE = new ImpFlagRangeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.ImpFlag.forNumber(i) != null;
    }
}
