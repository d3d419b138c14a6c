package events;

/**
 * A log message built only when the logger asks for it.
 */
public interface ErrorEventSource {
    Object get();
}
