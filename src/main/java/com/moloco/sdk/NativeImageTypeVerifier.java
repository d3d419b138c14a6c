/*
 * Tells protobuf whether an int is a known native image type. It returns true exactly when
 * forNumber finds a matching constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeImageTypeVerifier implements Internal.EnumVerifier {
    public static final NativeImageTypeVerifier INSTANCE = new NativeImageTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Native.NativeRequest.Asset.Image.ImageType.forNumber(i) != null;
    }
}
