package yads;

/**
 * Stand-in for the Yandex ads SDK's internal five-int predicate interface.
 */
public interface d11 {
    boolean a(int flags, int a, int b, int c, int d);
}
