/*
 * Builder with no setters of its own, typed by the MessageOrBuilderA marker.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class PlainMessageBuilderC extends GeneratedMessageLite.Builder implements MessageOrBuilderA {
    public PlainMessageBuilderC(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
