package mediautil;

/**
 * One media event that EventDispatcher hands to each of its listeners, on that listener's own
 * handler.
 */
public interface MediaEvent {
    void accept(Object listener);
}
