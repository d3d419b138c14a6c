/* Stand-in for androidx tracing's reflective trace hooks: the method looked up (none here: the platform's Trace is used). */
package app.trace;

import java.lang.reflect.Method;

public final class TraceReflection {
    public static Method traceMethod;

    private TraceReflection() {
    }
}
