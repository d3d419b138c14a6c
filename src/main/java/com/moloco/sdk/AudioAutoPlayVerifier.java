/*
 * Tells protobuf's lite runtime whether an int is a declared AudioAutoPlayType number; any number
 * that forNumber does not recognise gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayVerifier implements Internal.EnumVerifier {
    public static final AudioAutoPlayVerifier INSTANCE = new AudioAutoPlayVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.AudioAutoPlayType.forNumber(i) != null;
    }
}
