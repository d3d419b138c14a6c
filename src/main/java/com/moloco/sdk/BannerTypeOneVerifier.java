/*
 * Tells protobuf's lite runtime whether an int is a declared BannerTypeOne number; any number that
 * forNumber rejects with null gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class BannerTypeOneVerifier implements Internal.EnumVerifier {
    public static final BannerTypeOneVerifier INSTANCE = new BannerTypeOneVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Banner.BannerTypeOne.forNumber(i) != null;
    }
}
