/* Stand-in for a bundled Media3 internal (renamed package): the listener a media player renderer is attached with; called members only (none). */
package app.listener;

public interface PlayerListener {
}
