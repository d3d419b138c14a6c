/* Stand-in for a bundled SDK internal (renamed into the tree as ChartFragment): the owner of the four suspending functions
 * whose continuation frames are this package's *ResumeContinuation classes; called members only. The functions themselves are
 * in no file and nothing in the app calls them, so each refuses, as coroutine/SuspendLoader does. */
package app.suspend.state;

import kotlin.coroutines.Continuation;

public final class ChartFragment {
    private ChartFragment() {
    }

    public static Object loadResult(Object a, Object b, Object c, Object d, Object e, Object f, Continuation continuation) {
        throw new IllegalStateException("loadResult is not in the app");
    }

    public static Object fetchResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        throw new IllegalStateException("fetchResult is not in the app");
    }

    public static Object queryResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        throw new IllegalStateException("queryResult is not in the app");
    }

    public static Object computeResult(Object a, Object b, Object c, Object d, Object e, Continuation continuation) {
        throw new IllegalStateException("computeResult is not in the app");
    }
}
