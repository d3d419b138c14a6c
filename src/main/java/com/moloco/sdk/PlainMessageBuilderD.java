/*
 * Builder with no setters of its own; anything it changes goes through the inherited
 * GeneratedMessageLite.Builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PlainMessageBuilderD extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public PlainMessageBuilderD(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
