package yads;

/**
 * Stand-in for the Yandex ads SDK's internal listener step. The SDK is not in the app, so no
 * listener of its own reaches here: the step is refused.
 */
public final class mc0 {
    private mc0() {
    }

    public static void a(int step, jj0 listener) {
        throw new UnsupportedOperationException("yads listener step " + step);
    }
}
