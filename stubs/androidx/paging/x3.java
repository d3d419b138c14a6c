/* Stand-in for a bundled androidx paging internal (machine-made name); called members only.
 * The paging pieces that would use it are not in the app. */
package androidx.paging;

import kotlin.coroutines.Continuation;

public class x3 {
    /** The loader's suspending step that its continuation frame resumes; nothing in the app builds this loader, so it refuses. */
    public Object throws_(Object value, Continuation continuation) {
        throw new IllegalStateException("the paging internal is not in the app");
    }
}
