/* Stand-in for a bundled Sentry internal (machine-made name: its span context); called members only. */
package io.sentry;

/** A span's trace context: trace id, span id, operation, parent span id, and where it came from (i). */
public final class i6_2 {
    public final Object traceId;
    public final Object spanId;
    public final String op;
    public final Object parentSpanId;
    public String i;

    public i6_2(Object traceId, Object spanId, String op, Object parentSpanId) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.op = op;
        this.parentSpanId = parentSpanId;
    }

    /** The context as Sentry writes a trace: a JSON object of its set fields. */
    @Override
    public String toString() {
        StringBuilder json = new StringBuilder("{\"trace_id\":\"").append(traceId).append("\",\"span_id\":\"").append(spanId)
                .append("\",\"op\":\"").append(op).append('"');
        if (parentSpanId != null) {
            json.append(",\"parent_span_id\":\"").append(parentSpanId).append('"');
        }
        if (i != null) {
            json.append(",\"origin\":\"").append(i).append('"');
        }
        return json.append('}').toString();
    }
}
