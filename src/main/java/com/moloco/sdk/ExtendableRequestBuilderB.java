/*
 * Builder for an extendable lite message, typed by ExtendableMessageOrBuilderB. It adds nothing
 * beyond the inherited ExtendableBuilder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableRequestBuilderB extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderB {
    public ExtendableRequestBuilderB(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
