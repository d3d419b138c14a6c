/*
 * Tells protobuf's lite runtime whether an int is a declared UserAgentType number for the device's
 * user agent; any number that forNumber rejects gives false.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal;

public final class UserAgentTypeVerifier implements Internal.EnumVerifier {
    public static final UserAgentTypeVerifier INSTANCE = new UserAgentTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return BidRequest$SdkBidRequest.Device.UserAgent.UserAgentType.forNumber(i) != null;
    }
}
