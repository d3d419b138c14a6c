/* Stand-in for Media3's listener set's end-of-iteration event (ListenerSet.IterationFinishedEvent), renamed package;
 * called members only. */
package mediacore;

/** Told, for each listener, once a round of events has been sent, with the kinds of event the round held. */
public interface FinishedEvent {
    void onFinished(Object listener, AudioPlayerHost.EventFlags flags);
}
