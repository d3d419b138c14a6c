/*
 * Builder for impression-level revenue data: a millisecond timestamp, an ad unit id, a long
 * revenue figure and a nested counts message. Each setter copies the instance on write and
 * forwards to a static setter on the message class.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImpLvlRevDataBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setTimestampMillis(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.setTimestampMillis((BidToken$ClientBidTokenComponents.ImpLvlRevData) this.instance, j);
    }

    public final void setAdUnitId(String id) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.setAdUnitId((BidToken$ClientBidTokenComponents.ImpLvlRevData) this.instance, id);
    }

    public final void setRevenueMicros(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.setRevenueMicros((BidToken$ClientBidTokenComponents.ImpLvlRevData) this.instance, j);
    }

    /**
     * Takes a finished counts message, not its builder, so the counts must be built before this
     * call.
     */
    public final void setImpCounts(BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts impCounts) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.setImpCounts((BidToken$ClientBidTokenComponents.ImpLvlRevData) this.instance, impCounts);
    }

    public ImpLvlRevDataBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
