/* Stand-in for a bundled androidx paging internal (machine-made name); called members only.
 * The paging pieces that would use it are not in the app. */
package androidx.paging;

import kotlin.coroutines.Continuation;

public class v_2 {
    /** The emitter's suspending step that its continuation frame resumes; nothing in the app builds this emitter, so it refuses. */
    public Object emit(Object value, Continuation continuation) {
        throw new IllegalStateException("the paging internal is not in the app");
    }
}
