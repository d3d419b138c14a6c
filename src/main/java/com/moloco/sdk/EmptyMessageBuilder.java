/*
 * A builder with no setters of its own. It also implements the EmptyMessageOrBuilder marker.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder implements EmptyMessageOrBuilder {
    public EmptyMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
