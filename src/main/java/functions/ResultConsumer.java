package functions;

/**
 * Receives each value a stream delivers.
 */
public interface ResultConsumer {
    void accept(Object value);
}
