/* Stand-in for Media3's listener-set event (ListenerSet.Event): one event handed to each listener. */
package mediautil;

public interface Callback {
    void invoke(Object listener);
}
