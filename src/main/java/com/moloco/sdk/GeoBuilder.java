/*
 * Builds a Geo holding an int UTC offset. copyOnWrite runs before Geo's static setter, so a Geo
 * already built from this builder stays unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class GeoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public GeoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setUtcOffset(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.Geo.setUtcOffset((BidToken$ClientBidTokenComponents.Geo) instance, i);
    }
}
