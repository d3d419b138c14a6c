/*
 * Turns each raw Integer in a repeated enum field into its StreamingType constant for protobuf's
 * list adapter.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class StreamingConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.StreamingType forNumber = BidRequest$SdkBidRequest.Imp.StreamingType.forNumber(((Integer) obj).intValue());
        // An undeclared number reads back as STREAMING rather than null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.StreamingType.STREAMING : forNumber;
    }
}
