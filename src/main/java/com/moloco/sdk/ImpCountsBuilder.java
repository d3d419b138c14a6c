/*
 * Builder for per-impression counters: impressions, clicks, rewards, views and completions, each
 * an int. Each setter calls copyOnWrite before writing, so a message from an earlier build call
 * keeps its values, then hands the cast instance to a static setter on the message class. The
 * builder holds no state of its own beyond the inherited instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImpCountsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setImpressions(int i) {
        // Counts are stored as given, and nothing here rejects negative values.
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setImpressions((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setClicks(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setClicks((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setRewards(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setRewards((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setViews(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setViews((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public final void setCompletions(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts.setCompletions((BidToken$ClientBidTokenComponents.ImpLvlRevData.ImpCounts) this.instance, i);
    }

    public ImpCountsBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
