/*
 * Converts raw ints in a protobuf list view to AudioAutoPlay constants. A number that forNumber
 * does not recognize gives null, and that null is replaced by AUDIO_AUTO_PLAY.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayOptionConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.AudioAutoPlay result = BidRequest$SdkBidRequest.Imp.AudioAutoPlay.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.AudioAutoPlay.AUDIO_AUTO_PLAY : result;
    }
}
