package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VpaidTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.VpaidType forNumber = BidRequest$SdkBidRequest.Imp.VpaidType.forNumber(((Integer) obj).intValue());
        // Reads VpaidType numbers; any undeclared one falls back to VPAID_1, never null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.VpaidType.VPAID_1 : forNumber;
    }
}
