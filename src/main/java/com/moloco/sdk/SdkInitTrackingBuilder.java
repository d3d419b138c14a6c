/*
 * Builds an init tracking request from a duration in milliseconds and a nested success or failure
 * request. Each setter calls copyOnWrite and then delegates to the request's static setter on
 * this.instance. Setting one nested request does not touch the other here.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SdkInitTrackingBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The duration is a long count of milliseconds; for example, 1.5 seconds is passed as 1500.
     */
    public final void setDurationMillis(long j) {
        copyOnWrite();
        MetricsRequest$SDKInitTrackingRequest.setDurationMillis((MetricsRequest$SDKInitTrackingRequest) this.instance, j);
    }

    public final void setSuccessRequest(MetricsRequest$SDKInitSuccessTrackingRequest sDKInitSuccessTrackingRequest) {
        copyOnWrite();
        MetricsRequest$SDKInitTrackingRequest.setSuccessRequest((MetricsRequest$SDKInitTrackingRequest) this.instance,
                sDKInitSuccessTrackingRequest);
    }

    /**
     * Takes a built failure request, for example one made with SdkInitFailureTrackingBuilder.
     */
    public final void setFailureRequest(MetricsRequest$SDKInitFailureTrackingRequest sDKInitFailureTrackingRequest) {
        copyOnWrite();
        MetricsRequest$SDKInitTrackingRequest.setFailureRequest((MetricsRequest$SDKInitTrackingRequest) this.instance,
                sDKInitFailureTrackingRequest);
    }

    public SdkInitTrackingBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
