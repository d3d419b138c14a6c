/* Stand-in for the SiFli transfer layer's connection (not in the tree): the one link the watch-face push rides on; called members only. */
package bluetooth;

import java.util.List;

public final class Result {
    private static final Result INSTANCE = new Result();

    /** True while the link is up; disconnect clears it. */
    public volatile boolean connected;
    /** True once the link is ready for a push. */
    public volatile boolean success;
    /** The push manager that is told of link events. */
    public Object callback;
    /** The manager of the push in progress. */
    public Object bleManager;
    /** The sender whose queue takes the packets of the next frame. */
    public Object sender;
    /** The packets of the frame being sent. */
    public List pendingPackets;

    public static Result getInstance() {
        return INSTANCE;
    }

    /** The bytes go out over the app's own watch link (the sender's transport), so the link is up at once. */
    public void connect() {
        connected = true;
        success = true;
    }

    public void setPendingPackets(List pendingPackets) {
        this.pendingPackets = pendingPackets;
    }
}
