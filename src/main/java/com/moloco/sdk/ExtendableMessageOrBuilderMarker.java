/*
 * A marker interface that adds no members to protobuf-lite's ExtendableMessageOrBuilder.
 * ExtendableBuilderMarked implements it.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public interface ExtendableMessageOrBuilderMarker extends GeneratedMessageLite.ExtendableMessageOrBuilder {
}
