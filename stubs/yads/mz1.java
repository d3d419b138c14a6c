package yads;

/**
 * Stand-in for the Yandex ads SDK's internal exception with a message.
 */
public final class mz1 extends RuntimeException {
    public mz1(String message) {
        super(message);
    }
}
