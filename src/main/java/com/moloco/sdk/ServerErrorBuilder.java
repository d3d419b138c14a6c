/*
 * Builds an init-failure server error message whose only setter stores an int error code.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ServerErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The code is a plain int, so any value passes here unchecked.
     */
    public final void setErrorCode(int i) {
        copyOnWrite();
        MetricsRequest$SDKInitFailureTrackingRequest.ServerError.setErrorCode((MetricsRequest$SDKInitFailureTrackingRequest.ServerError) this.instance,
                i);
    }

    public ServerErrorBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
