/*
 * Converts the raw ints of a protobuf list view to VpaidType constants. Any number without a
 * matching constant becomes VPAID_1, so the view never yields null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VpaidTypeListConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.VpaidType result = BidRequest$SdkBidRequest.Imp.VpaidType.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.VpaidType.VPAID_1 : result;
    }
}
