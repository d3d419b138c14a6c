/*
 * Marker interface over MessageLiteOrBuilder that adds no methods of its own.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SdkMessageOrBuilder extends MessageLiteOrBuilder {
}
