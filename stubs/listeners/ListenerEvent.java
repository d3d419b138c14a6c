/* Stand-in for a bundled Media3 internal (renamed package: the listener set's event); called members only. */
package listeners;

/** An event handed to one listener. */
public interface ListenerEvent {
    void invoke(Object listener);
}
