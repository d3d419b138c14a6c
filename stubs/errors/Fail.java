/* Stand-in for a bundled bundled libraries' internal (machine-made name); called members only. */
package errors;

import kotlin.NoWhenBranchMatchedException;

import java.util.NoSuchElementException;

/** Failure helpers: log a caught error, or throw for a case that can't be. */
public final class Fail {
    private Fail() {
    }

    public static void log(String message, Throwable error) {
        android.util.Log.e("Fail", message, error);
    }

    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
