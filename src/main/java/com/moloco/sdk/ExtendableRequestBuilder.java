/*
 * Builder for an extendable lite message, typed by ExtendableMessageOrBuilderC. It adds nothing
 * beyond the inherited ExtendableBuilder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableRequestBuilder extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderC {
    public ExtendableRequestBuilder(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
