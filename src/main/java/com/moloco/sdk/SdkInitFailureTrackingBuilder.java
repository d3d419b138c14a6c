/*
 * Builds an init-failure tracking request that carries a server error message, a client error
 * message, or both. Each is made with ServerErrorBuilder or ClientErrorBuilder. Both setters call
 * copyOnWrite and then delegate to the request's static setters.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SdkInitFailureTrackingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Takes an already built ServerError message, whose error code is an int.
     */
    public final void setServerError(MetricsRequest$SDKInitFailureTrackingRequest.ServerError serverError) {
        copyOnWrite();
        MetricsRequest$SDKInitFailureTrackingRequest.setServerError((MetricsRequest$SDKInitFailureTrackingRequest) this.instance,
                serverError);
    }

    /**
     * Takes an already built ClientError message, whose code is the ClientErrorCode enum.
     */
    public final void setClientError(MetricsRequest$SDKInitFailureTrackingRequest.ClientError clientError) {
        copyOnWrite();
        MetricsRequest$SDKInitFailureTrackingRequest.setClientError((MetricsRequest$SDKInitFailureTrackingRequest) this.instance,
                clientError);
    }

    public SdkInitFailureTrackingBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
