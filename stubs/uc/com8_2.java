/* Stand-in for a bundled ad SDK's video output view (machine-made name); called members only. */
package uc;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/** The texture and surface video is drawn to, and the players told when the surface changes. */
public class com8_2 {
    public final CopyOnWriteArrayList<io.bidmachine.media3.exoplayer.lpt1> final_ = new CopyOnWriteArrayList<>();
    public SurfaceTexture g;
    public Surface h;
}
