/*
 * Marker view shared by a message and its builder; it declares nothing new.
 */
package com.moloco.sdk;

import com.google.protobuf.MessageLiteOrBuilder;

public interface SdkExtOrBuilder extends MessageLiteOrBuilder {
}
