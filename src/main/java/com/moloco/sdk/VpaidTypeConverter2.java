/*
 * Converts raw ints in a protobuf list view to VpaidType constants. When forNumber returns null
 * for an unknown number, VPAID_1 is returned instead.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VpaidTypeConverter2 implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.VpaidType result = BidRequest$SdkBidRequest.Imp.VpaidType.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.VpaidType.VPAID_1 : result;
    }
}
