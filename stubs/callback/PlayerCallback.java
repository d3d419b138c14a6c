/* Stand-in for a bundled ad SDK's player callback (named so in the tree); called members only. */
package callback;

import render.RenderHost;

/** Hears a player for its host. */
public final class PlayerCallback {
    public final RenderHost host;

    public PlayerCallback(RenderHost host) {
        this.host = host;
    }
}
