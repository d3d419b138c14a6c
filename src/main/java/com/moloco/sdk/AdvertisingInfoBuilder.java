/*
 * Builds the AdvertisingInfo part of the bid token components from an advertising id and a
 * limit-ad-tracking flag. Each setter calls copyOnWrite and then passes the builder's instance and
 * the value to the matching static setter on AdvertisingInfo.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AdvertisingInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdvertisingInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setAdvertisingId(String str) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AdvertisingInfo.setAdvertisingId((BidToken$ClientBidTokenComponents.AdvertisingInfo) instance, str);
    }

    public final void setLimitAdTracking(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AdvertisingInfo.setLimitAdTracking((BidToken$ClientBidTokenComponents.AdvertisingInfo) instance, z);
    }
}
