/*
 * Tells protobuf's lite runtime whether an int is a declared VastType number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VastTypeVerifier implements Internal.EnumVerifier {
    public static final VastTypeVerifier INSTANCE = new VastTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.VastType.forNumber(i) != null;
    }
}
