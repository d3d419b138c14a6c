/*
 * Marker interface that adds nothing; ExtendableRequestBuilder implements it.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public interface ExtendableMessageOrBuilderC extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
