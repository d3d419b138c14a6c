/*
 * An extendable-message builder with no members of its own. Its constructor only forwards the
 * message to ExtendableBuilder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableBuilderEmpty extends GeneratedMessageLite.ExtendableBuilder {

    public ExtendableBuilderEmpty(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
