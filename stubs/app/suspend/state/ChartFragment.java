/*
 * Stand-in for the owner of four suspend functions (machine-made name, in no file) whose resume frames are
 * DefaultResumeContinuation, ExtendsResumeContinuation, FinallyResumeContinuation and SuperResumeContinuation.
 * Called members only, written from those frames: what the functions compute is not in the tree, so each one
 * finishes at once, without suspending, with Unit.
 */
package app.suspend.state;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChartFragment {
    private ChartFragment() {
    }

    public static Object loadResult(Object a, Object b, Object c, Object d, Object e, Object f, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object fetchResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object queryResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        return Unit.INSTANCE;
    }

    public static Object computeResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
