/* Stand-in for Media3's flag set (FlagSet): the kinds of player event of one round; no member of it is called. */
package AudioPlayerHost;

public final class EventFlags {
}
