/*
 * An extendable-message builder with no members of its own. It also implements the
 * ExtendableMessageOrBuilderMarker interface.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableBuilderMarked extends GeneratedMessageLite.ExtendableBuilder implements ExtendableMessageOrBuilderMarker {

    public ExtendableBuilderMarked(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
