/* Stand-in for a bundled ad SDK's video render host (named so in the tree); called members only. */
package render;

import android.content.Context;
import android.util.Log;

import app.videoplayer.VideoPlayerBase;
import errors.PlayerError;

/** Holds the player it renders and the view it shows it in; keeps the last player error. */
public class RenderHost {
    public final Context context;
    public Object playerView;
    public VideoPlayerBase player;
    public PlayerError lastError;

    public RenderHost(Context context) {
        this.context = context;
    }

    public void onPlayerError(PlayerError error) {
        lastError = error;
        Log.w("RenderHost", "player error: " + error.message);
    }
}
