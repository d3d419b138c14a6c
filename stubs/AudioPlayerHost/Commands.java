/* Stand-in for Media3's player commands (Player.Commands): what the player can be asked to do; no member of it is called. */
package AudioPlayerHost;

public final class Commands {
}
