/*
 * Builder with no setters of its own; anything it changes goes through the inherited
 * GeneratedMessageLite.Builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlainMessageBuilderA extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlainMessageBuilderA(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
