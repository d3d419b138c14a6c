/*
 * A builder with no setters of its own. It has only a constructor, so any change to its message
 * goes through inherited protobuf-lite builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyBidTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyBidTokenBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
