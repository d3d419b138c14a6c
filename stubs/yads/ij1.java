package yads;

/**
 * Stand-in for the Yandex ads SDK's internal reader of an openable. The SDK is not in the app, so
 * no openable of its own reaches here: reading one is refused.
 */
public final class ij1 {
    private ij1() {
    }

    public static int a(ui1 openable) {
        throw new UnsupportedOperationException("yads openable");
    }

    public static int b(ui1 openable) {
        throw new UnsupportedOperationException("yads openable");
    }
}
