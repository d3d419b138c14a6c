/*
 * Turns each raw Integer in a repeated enum field into its VastType constant for protobuf's list
 * adapter.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VastTypeConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.VastType forNumber = BidRequest$SdkBidRequest.Imp.VastType.forNumber(((Integer) obj).intValue());
        // An undeclared number reads back as VAST_1_0 rather than null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.VastType.VAST_1_0 : forNumber;
    }
}
