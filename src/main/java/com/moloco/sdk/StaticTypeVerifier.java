/*
 * Tells protobuf's lite runtime whether an int is a declared StaticType number; any number that
 * forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class StaticTypeVerifier implements Internal.EnumVerifier {
    public static final StaticTypeVerifier INSTANCE = new StaticTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.StaticType.forNumber(i) != null;
    }
}
