/*
 * Builder for an extendable lite message with no setters of its own. Fields and extensions go
 * through the inherited ExtendableBuilder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableMessageBuilder extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderA {
    public ExtendableMessageBuilder(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
