/* Stand-in for a bundled Media3 internal (the video renderer, named so in the tree); called members only. */
package video;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.c_2;
import androidx.media3.exoplayer.com4_2;

import codec.BrowserContext;

public final class VideoTrackRenderer extends com4_2 {
    public final Context context;
    public final BrowserContext selector;
    public final Handler handler;
    public final c_2 listener;

    public VideoTrackRenderer(Context context, BrowserContext selector, Handler handler, c_2 listener) {
        this.context = context;
        this.selector = selector;
        this.handler = handler;
        this.listener = listener;
    }
}
