/*
 * Builder for device memory figures: total and available memory as longs, plus a low-memory flag.
 * Each setter runs copyOnWrite first so earlier built messages keep their values, then forwards to
 * the message's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MemoryInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setTotalMemory(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setTotalMemory((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, j);
    }

    public final void setAvailableMemory(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setAvailableMemory((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, j);
    }

    /**
     * The flag is stored as given and is not derived from the two memory figures.
     */
    public final void setLowMemory(boolean z) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.MemoryInfo.setLowMemory((BidToken$ClientBidTokenComponents.MemoryInfo) this.instance, z);
    }

    public MemoryInfoBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
