/*
 * Captures an o9_2 value, a Context and a long timestamp so that q_2.a can be run later as a
 * Kotlin Function0; invoke returns that call's result unchanged.
 */
package app.dispatch2;

import android.content.Context;

import com.inmobi.media.o9_2;
import com.inmobi.media.q_2;

import kotlin.jvm.functions.Function0;

public final class ContextTimestampInvoker implements Function0 {
    public final o9_2 source;
    public final Context context;
    /**
     * Fixed at construction, so every invoke passes the same timestamp rather than the time of the
     * call.
     */
    public final long timestamp;

    public ContextTimestampInvoker(o9_2 source, Context context, long timestamp) {
        this.source = source;
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        return q_2.a(this.source, this.context, this.timestamp);
    }
}
