/*
 * Builds a DirInfo holding a single long directory size. copyOnWrite runs first, and then
 * DirInfo's static setter writes the size.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DirInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DirInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setDirectorySize(long j) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.DirInfo.setDirectorySize((BidToken$ClientBidTokenComponents.DirInfo) instance, j);
    }
}
