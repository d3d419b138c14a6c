/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package composables;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** The block as a composable lambda under the key. */
    public static ComposableLambdaHandle create(Object composer, int key, Object block) {
        return new ComposableLambdaHandle(key, block);
    }
}
