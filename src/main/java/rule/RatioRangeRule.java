/*
 * Stands for a ratio outside the open range (0, 1). The error is prepared at construction, and
 * resolve decides by SplitMode whether to throw it or yield null.
 */
package rule;

import androidx.window.core.WindowStrictModeException;

import kotlin.collections.ArraysKt;

import app.util3.ExceptionThrower;
import zi.AdDataSignal;

public final class RatioRangeRule extends AdDataSignal {
    public final SplitMode mode;
    public final WindowStrictModeException exception;

    public RatioRangeRule(Float f, SplitMode splitMode) {
        this.mode = splitMode;
        // Built eagerly so that its stack trace records where the rule was created, not where
        // resolve runs.
        WindowStrictModeException windowStrictModeException = new WindowStrictModeException("Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1. value: "
                + f);
        StackTraceElement[] stackTrace = windowStrictModeException.getStackTrace();
        // Removes the first two frames, this constructor and its immediate caller, so the trace
        // begins further out.
        windowStrictModeException.setStackTrace(ArraysKt.drop(stackTrace, 2).toArray(new StackTraceElement[0]));
        this.exception = windowStrictModeException;
    }

    @Override
    public final Object resolve() {
        // STRICT throws the stored exception unchecked, LOG and QUIET both return null, and any
        // other value reaches throwNoWhenBranch.
        switch (this.mode) {
            case STRICT:
                throw sneakyThrow(this.exception);
            case LOG:
                return null;
            case QUIET:
                return null;
            default:
                ExceptionThrower.throwNoWhenBranch();
                return null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
