/*
 * Turns each raw Integer in a repeated enum field into its StaticType constant for protobuf's list
 * adapter.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class StaticTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.StaticType forNumber = BidRequest$SdkBidRequest.Imp.StaticType.forNumber(((Integer) obj).intValue());
        // An undeclared number reads back as STATIC rather than null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.StaticType.STATIC : forNumber;
    }
}
