package app.ads2;

import android.content.Context;
import android.view.SurfaceView;

import kotlin.Lazy;

/**
 * A video player on a surface view, as PlayerViewFactory makes one: the player factory and event
 * handler come from the SDK's repository, the rest from the caller.
 */
public final class VideoPlayerView {
    public final Context context;
    public final Lazy playerFactory;
    public final SurfaceView surfaceView;
    public final PlayerListener listener;
    public final AdMediaSourceFactory mediaSourceFactory;
    public final AdEventHandler2 eventHandler;

    public VideoPlayerView(Context context, Lazy playerFactory, SurfaceView surfaceView, PlayerListener listener,
            AdMediaSourceFactory mediaSourceFactory, AdEventHandler2 eventHandler) {
        this.context = context;
        this.playerFactory = playerFactory;
        this.surfaceView = surfaceView;
        this.listener = listener;
        this.mediaSourceFactory = mediaSourceFactory;
        this.eventHandler = eventHandler;
    }
}
