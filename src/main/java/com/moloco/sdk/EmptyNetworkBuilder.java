/*
 * A builder with no setters of its own. It has only a constructor, so its message can change only
 * through inherited builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EmptyNetworkBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public EmptyNetworkBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
