/*
 * Tells protobuf's lite runtime whether an int is a declared BannerType number; any number that
 * forNumber rejects with null gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BannerTypeVerifier implements Internal.EnumVerifier {
    public static final BannerTypeVerifier INSTANCE = new BannerTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Banner.BannerType.forNumber(i) != null;
    }
}
