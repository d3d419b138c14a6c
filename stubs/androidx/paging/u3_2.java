/* Stand-in for a bundled androidx paging internal (machine-made name); called members only.
 * The paging pieces that would use it are not in the app. */
package androidx.paging;

import kotlin.coroutines.Continuation;

public class u3_2 {
    /** The fetcher's suspending steps that its continuation frames resume; nothing in the app builds this fetcher, so they refuse. */
    public Object throws_(Object value, Continuation continuation) {
        throw new IllegalStateException("the paging internal is not in the app");
    }

    public Object default_(int index, Object value, Continuation continuation) {
        throw new IllegalStateException("the paging internal is not in the app");
    }
}
