/*
 * Builds a metrics post request from two lists of values, one through setDefaultValues and one
 * through setThrownValues. Each setter calls copyOnWrite before delegating to the request's static
 * setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.ArrayList;

public final class MetricsPostRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Takes an ArrayList rather than a List, as setThrownValues does too.
     */
    public final void setDefaultValues(ArrayList arrayList) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.setDefaultValues((MetricsRequest$PostMetricsRequest) this.instance, arrayList);
    }

    public final void setThrownValues(ArrayList arrayList) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.setThrownValues((MetricsRequest$PostMetricsRequest) this.instance, arrayList);
    }

    public MetricsPostRequestBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
