/*
 * Enum check for video types: a number is in range only if forNumber maps it to a constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class VideoTypeVerifier implements Internal.EnumVerifier {
    public static final VideoTypeVerifier INSTANCE = new VideoTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Imp.Video.VideoType.forNumber(i) != null;
    }
}
