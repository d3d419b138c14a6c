/*
 * Builds a count event for a metrics post request from a default count, a name and a list of
 * values. Each setter calls copyOnWrite and then delegates to a static setter on CountEvent, using
 * this.instance as shared state.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class CountEventBuilder extends GeneratedMessageLite.Builder implements CountEventOrBuilder {
    public final void setDefaultCount(int i) {
        copyOnWrite();
        // This static setter takes the int first and the instance second, unlike the other setters
        // in this builder.
        MetricsRequest$PostMetricsRequest.CountEvent.setDefaultCount(i,
                (MetricsRequest$PostMetricsRequest.CountEvent) this.instance);
    }

    public final void setCountName(String str) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.CountEvent.setCountName((MetricsRequest$PostMetricsRequest.CountEvent) this.instance,
                str);
    }

    /**
     * The List is passed to the message's setter without being checked or copied here.
     */
    public final void setCountValues(List list) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.CountEvent.setCountValues((MetricsRequest$PostMetricsRequest.CountEvent) this.instance,
                list);
    }

    public CountEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
