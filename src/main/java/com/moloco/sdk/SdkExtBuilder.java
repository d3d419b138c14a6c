/*
 * Builder for a message exposing the SdkExtOrBuilder view, with only the inherited builder
 * methods.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class SdkExtBuilder extends GeneratedMessageLite.Builder implements SdkExtOrBuilder {
    public SdkExtBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
