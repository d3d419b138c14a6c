/*
 * Turns a stored enum number into its AudioAutoPlay constant for a protobuf list view. A number
 * that forNumber does not recognize comes back as AUDIO_AUTO_PLAY, never as null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayConverter2 implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.AudioAutoPlay result = BidRequest$SdkBidRequest.Imp.AudioAutoPlay.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.AudioAutoPlay.AUDIO_AUTO_PLAY : result;
    }
}
