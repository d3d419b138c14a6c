/*
 * Builder for an extendable lite message, typed by ExtendableMessageOrBuilderD. It adds nothing
 * beyond the inherited ExtendableBuilder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableRequestBuilderC extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderD {
    public ExtendableRequestBuilderC(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
