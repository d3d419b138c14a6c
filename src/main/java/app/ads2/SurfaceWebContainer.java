/*
 * Builds a view that stacks a full-size black frame holding the given SurfaceView under the base
 * loader's web view container, then starts the timeout.
 */
package app.ads2;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

public final class SurfaceWebContainer extends AdLoaderBase {
    public final SurfaceView surfaceView;
    public final FrameLayout frameLayout;

    public SurfaceWebContainer(Context $receiver, String unitId, TimeoutRequest timeout, AdContainerImpl container, AdHost host, String initialMetadataUrl, SurfaceView surfaceView, EventSink sessionDelegate, Function1 host$Options) {
        super($receiver, unitId, timeout, container, initialMetadataUrl, host, sessionDelegate, host$Options);
        this.surfaceView = surfaceView;
        this.frameLayout = new FrameLayout($receiver);
        // -1 by -1 is MATCH_PARENT both ways, so the frame fills this container.
        this.frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // Opaque black, shown wherever the surface does not draw.
        this.frameLayout.setBackgroundColor(-16777216);
        addView(this.frameLayout);
        this.frameLayout.addView(surfaceView);
        // Added after the frame, so it sits above the surface in child order.
        addView(this.getWebViewContainer());
        // The start time is set before start() so that the timeout is measured from this moment.
        timeout.timeoutSource.startTime = System.currentTimeMillis();
        timeout.start();
    }
}
