/*
 * Marker interface that adds nothing to MessageLiteOrBuilder; PlainMessageBuilderC implements it.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface MessageOrBuilderA extends MessageLiteOrBuilder {
}
