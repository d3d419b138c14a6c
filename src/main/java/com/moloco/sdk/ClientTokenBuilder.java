package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Adds no setters of its own and only wraps the message given at construction.
 */
public final class ClientTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ClientTokenBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
