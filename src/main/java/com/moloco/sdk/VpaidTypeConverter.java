package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VpaidTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.ImpType forNumber = BidRequest$SdkBidRequest.Imp.ImpType.forNumber(((Integer) obj).intValue());
        // Reads ImpType numbers; any undeclared one falls back to VPAID_1, never null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.ImpType.VPAID_1 : forNumber;
    }
}
