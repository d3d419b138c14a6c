/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package composables;

/** A composable lambda under its key. */
public final class ComposableLambdaHandle {
    public final int key;
    public final Object block;

    public ComposableLambdaHandle(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /** Composes the lambda; nothing is drawn here. */
    public void invoke(Object scope, Object action, Object state, androidx.compose.runtime.lpt3 composer, int changed) {
    }
}
