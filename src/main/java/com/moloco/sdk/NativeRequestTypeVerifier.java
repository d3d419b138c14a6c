/*
 * Tells protobuf's lite runtime whether an int is a declared NativeRequestType number; any number
 * that forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class NativeRequestTypeVerifier implements Internal.EnumVerifier {
    public static final NativeRequestTypeVerifier INSTANCE = new NativeRequestTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Native.NativeRequest.NativeRequestType.forNumber(i) != null;
    }
}
