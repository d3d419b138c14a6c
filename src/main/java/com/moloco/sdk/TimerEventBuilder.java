/*
 * Builds a timer event for a metrics post request from a default time, a name and a list of
 * values. Each setter calls copyOnWrite and then delegates to a static setter on TimerEvent, using
 * this.instance as shared state.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class TimerEventBuilder extends GeneratedMessageLite.Builder implements TimerEventOrBuilder {
    /**
     * The default time is a long, unlike CountEventBuilder, whose default count is an int.
     */
    public final void setDefaultTime(long j) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setDefaultTime((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance,
                j);
    }

    public final void setTimerName(String str) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setTimerName((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance,
                str);
    }

    /**
     * The List goes to the message's setter without being checked or copied here.
     */
    public final void setTimerValues(List list) {
        copyOnWrite();
        MetricsRequest$PostMetricsRequest.TimerEvent.setTimerValues((MetricsRequest$PostMetricsRequest.TimerEvent) this.instance,
                list);
    }

    public TimerEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
