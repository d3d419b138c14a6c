/*
 * Converts raw ints in a protobuf list view to StreamingType constants. A number that forNumber
 * does not recognize yields STREAMING instead of null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class StreamingTypeConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.StreamingType result = BidRequest$SdkBidRequest.Imp.StreamingType.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.StreamingType.STREAMING : result;
    }
}
