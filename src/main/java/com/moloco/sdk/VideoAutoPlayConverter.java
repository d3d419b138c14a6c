/*
 * Converts raw ints in a protobuf list view to VideoAutoPlay constants. A number that forNumber
 * does not recognize comes back as AUTO_PLAY_SOUND_ON, never null.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoAutoPlayConverter implements Internal.ListAdapter.Converter {
    @Override // com.google.protobuf.Internal.ListAdapter.Converter
    public final Object convert(Object number) {
        BidRequest$SdkBidRequest.Imp.Video.VideoAutoPlay result = BidRequest$SdkBidRequest.Imp.Video.VideoAutoPlay.forNumber((Integer) number);
        return result == null ? BidRequest$SdkBidRequest.Imp.Video.VideoAutoPlay.AUTO_PLAY_SOUND_ON : result;
    }
}
