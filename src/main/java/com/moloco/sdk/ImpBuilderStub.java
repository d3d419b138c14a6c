/*
 * A builder with only a constructor and no setters. Its message is changed only through inherited
 * protobuf-lite builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ImpBuilderStub extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ImpBuilderStub(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
