/*
 * Builder for an extendable lite message, typed by ExtendableMessageOrBuilderMarker. It adds
 * nothing beyond the inherited ExtendableBuilder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableRequestBuilderD extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderMarker {
    public ExtendableRequestBuilderD(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
