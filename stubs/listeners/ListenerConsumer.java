/* Stand-in for a bundled Media3 internal (renamed package: the listener set's end-of-iteration event); called members only. */
package listeners;

/** Called for each listener once the events of one iteration are sent, with their source. */
public interface ListenerConsumer {
    void consume(Object listener, config.ConfigSource source);
}
