/*
 * Extendable builder around the given message that adds nothing beyond the inherited protobuf lite
 * builder methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class NativeExtendableBuilder extends GeneratedMessageLite.ExtendableBuilder {
    public NativeExtendableBuilder(GeneratedMessageLite.ExtendableMessage message) {
        super(message);
    }
}
