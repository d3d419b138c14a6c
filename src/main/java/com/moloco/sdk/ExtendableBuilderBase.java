/*
 * A builder for a message that can carry protobuf extensions. It adds no members and passes the
 * message to ExtendableBuilder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ExtendableBuilderBase extends GeneratedMessageLite.ExtendableBuilder {

    public ExtendableBuilderBase(GeneratedMessageLite.ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
