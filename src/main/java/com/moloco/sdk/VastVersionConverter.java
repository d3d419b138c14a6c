/*
 * Converts raw ints in a protobuf list view to VastVersion constants. An unknown number, for which
 * forNumber returns null, is shown as VAST_1_0.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VastVersionConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.VastVersion result = BidRequest$SdkBidRequest.Imp.VastVersion.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.VastVersion.VAST_1_0 : result;
    }
}
