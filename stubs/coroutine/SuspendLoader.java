/* Stand-in for a bundled SDK internal (renamed into the tree): the loader whose suspending load its continuation frame resumes;
 * called members only. Nothing in the app builds this loader, so its load refuses. */
package coroutine;

import kotlin.coroutines.Continuation;

public class SuspendLoader {
    public Object load(Object request, Continuation continuation) {
        throw new IllegalStateException("the loader is not in the app");
    }
}
