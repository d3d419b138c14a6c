/* Stand-in for the ad SDK's copy of Media3's player component that owns the audio session (renamed in the tree); called members only. */
package layout;

/** The player's audio session id and the handler (a mediautil.HandlerWrapper) its follow-up work is posted to. */
public final class MainLayoutBinding {
    public int audioSessionId;
    public Object handler;
    /** The session id last handed on from the handler. */
    public Integer reportedAudioSessionId;

    public MainLayoutBinding(Object handler) {
        this.handler = handler;
    }
}
