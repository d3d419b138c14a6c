/*
 * Extendable protobuf lite builder that wraps the given message, so extensions are set through
 * inherited methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class BidRequestExtBuilder extends GeneratedMessageLite.ExtendableBuilder {
    public BidRequestExtBuilder(GeneratedMessageLite.ExtendableMessage message) {
        super(message);
    }
}
