/*
 * Extendable protobuf lite builder that wraps the given message; all of its behavior comes from
 * the inherited builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class NativeExtBuilder extends GeneratedMessageLite.ExtendableBuilder {
    public NativeExtBuilder(GeneratedMessageLite.ExtendableMessage message) {
        super(message);
    }
}
