/* Stand-in for Media3's placeholder video surface holder: its surface, the texture behind it and the player listeners told when it goes. */
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoSurfaceHolder {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public Surface surface;
    public SurfaceTexture surfaceTexture;
}
