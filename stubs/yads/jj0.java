package yads;

/**
 * Stand-in for the Yandex ads SDK's internal three-step listener interface (the SDK is not in the app).
 */
public interface jj0 {
    void a();

    void b();

    void c();

    default void a(kj0 request, Exception error) {
    }

    default void a(kj0 request) {
    }

    default void b(kj0 request) {
    }

    default void c(kj0 request) {
    }

    default void d(kj0 request) {
    }
}
