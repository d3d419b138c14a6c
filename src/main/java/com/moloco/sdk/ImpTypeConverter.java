/*
 * Turns a stored int into an impression type for a list adapter. Numbers with no matching type
 * fall back to STATIC instead of null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class ImpTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.ImpType impType =
                BidRequest$SdkBidRequest.Imp.ImpType.fromNumber(((Integer) obj).intValue());
        return impType == null ? BidRequest$SdkBidRequest.Imp.ImpType.STATIC : impType;
    }
}
