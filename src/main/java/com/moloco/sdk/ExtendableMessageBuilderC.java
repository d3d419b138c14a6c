package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder for an extendable lite message that adds no methods or interfaces to ExtendableBuilder.
 */
public final class ExtendableMessageBuilderC extends GeneratedMessageLite.ExtendableBuilder {
    public ExtendableMessageBuilderC(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
