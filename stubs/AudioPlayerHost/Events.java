/* Stand-in for Media3's player events (Player.Events): the kinds of event a round held, as listeners get them. */
package AudioPlayerHost;

public final class Events {
    public final EventFlags flags;

    public Events(EventFlags flags) {
        this.flags = flags;
    }
}
