/*
 * Turns each raw Integer stored in a repeated enum field into its AudioAutoPlayType constant, so
 * protobuf's list adapter can expose the numbers as enum values.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class AudioAutoPlayConverter implements Internal.ListAdapter.Converter {
    @Override
    public final Object convert(Object obj) {
        BidRequest$SdkBidRequest.Imp.AudioAutoPlayType forNumber = BidRequest$SdkBidRequest.Imp.AudioAutoPlayType.forNumber(((Integer) obj).intValue());
        // An undeclared number reads back as AUDIO_AUTO_PLAY, never as null.
        return forNumber == null ? BidRequest$SdkBidRequest.Imp.AudioAutoPlayType.AUDIO_AUTO_PLAY : forNumber;
    }
}
