/* Stand-in for the ad SDK's copy of Media3's player component that owns the audio session (renamed in the tree); called members only. */
package layout;

/**
 * The player's audio session id and the handler (a mediautil.HandlerWrapper) its follow-up work is posted to; the
 * player it reports to (an io.bidmachine.media3.exoplayer.com9_2).
 */
public final class MainLayoutBinding {
    public int audioSessionId;
    public Object handler;
    /** The session id last handed on from the handler (none yet: 0, as audioSessionId starts). */
    public Object currentValue = 0;
    public Object playerComponent;

    public MainLayoutBinding(Object handler) {
        this.handler = handler;
    }
}
