/*
 * A marker interface that adds nothing to MessageLiteOrBuilder. EmptyMessageBuilder implements it.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyMessageOrBuilder extends MessageLiteOrBuilder {
}
