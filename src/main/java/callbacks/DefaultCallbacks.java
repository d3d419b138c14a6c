package callbacks;

/**
 * The callbacks a subscriber gets when its caller gives none: an error handler that reports the
 * error as not handled, and a completion action that does nothing.
 */
public final class DefaultCallbacks {
    public static final io.bidmachine.util.network.com2_2 onErrorMissing = new io.bidmachine.util.network.com2_2();
    public static final io.ktor.client.engine.lpt2 emptyAction = new io.ktor.client.engine.lpt2(0);

    private DefaultCallbacks() {
    }
}
