package yads;

/**
 * Stand-in for the Yandex ads SDK's internal event handler. The SDK is not in the app, so no
 * event of its own reaches here: handling one is refused.
 */
public final class hq2 {
    private hq2() {
    }

    public static void a(fq2 event) {
        throw new UnsupportedOperationException("yads event");
    }
}
