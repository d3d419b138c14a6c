package androidx.work.impl;

import java.lang.reflect.Method;

/**
 * Stand-in for the bundled WorkManager copy's accessor of Processor's own startWork listener step:
 * the served work-runtime keeps onExecuted(WorkerWrapper, boolean) private, so it is reached by
 * reflection.
 */
public final class ProcessorAccess {
    private ProcessorAccess() {
    }

    public static void onExecuted(Processor processor, WorkerWrapper wrapper, boolean needsReschedule) {
        try {
            Method method = Processor.class.getDeclaredMethod("onExecuted", WorkerWrapper.class, boolean.class);
            method.setAccessible(true);
            method.invoke(processor, wrapper, needsReschedule);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
