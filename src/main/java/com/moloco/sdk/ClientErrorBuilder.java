/*
 * Builds an init-failure client error message by setting its ClientErrorCode enum through the
 * message's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClientErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setClientErrorCode(MetricsRequest$SDKInitFailureTrackingRequest.ClientError.ClientErrorCode clientErrorCode) {
        // Copy before writing, so a message already returned by build() is not modified in place.
        copyOnWrite();
        MetricsRequest$SDKInitFailureTrackingRequest.ClientError.setClientErrorCode((MetricsRequest$SDKInitFailureTrackingRequest.ClientError) this.instance,
                clientErrorCode);
    }

    public ClientErrorBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
