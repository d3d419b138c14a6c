package app.ads2;

import android.media.MediaPlayer;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The media-player video view's player (PlaybackController.player): a MediaPlayer that plays the
 * playback's video file on the surface. preparing is set while the player prepares again; the
 * state listener hears when the playback starts over.
 */
public final class MediaPlayerAdapter implements AdRequestListener {
    public final SurfaceView surface;
    public PlaybackController playback;
    public MediaPlayer mediaPlayer;
    public PlayerStateListener stateListener;
    public boolean preparing;
    /** The video ad this view plays for (told the duration once prepared, and the end of playback). */
    public ScopeProvider scope;
    /** Set once the player has prepared; errors before then are only logged. */
    public boolean prepared;
    /** A start asked for before the player prepared; it runs once the player is prepared. */
    public boolean pendingStart;
    /** The playback position (ms) the progress poll last read from the player while it played. */
    public int currentPosition;

    /** Reads the playing position every half second until the player stops playing. */
    private final Runnable progressPoll = new Runnable() {
        @Override
        public void run() {
            MediaPlayer player = mediaPlayer;
            if (player != null && player.isPlaying()) {
                currentPosition = player.getCurrentPosition();
                surface.postDelayed(this, 500L);
            }
        }
    };

    public MediaPlayerAdapter(SurfaceView surface) {
        this.surface = surface;
    }

    /**
     * Makes the media player once and points it at the playback's video file and at the surface;
     * the caller then prepares it. A file that cannot be read is logged and leaves the player
     * without a source.
     */
    public final void configurePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            FileHandle file = (FileHandle) playback.stateFlow.getValue();
            mediaPlayer.setDataSource(file.descriptor);
            mediaPlayer.setDisplay(surface.getHolder());
        } catch (IOException | RuntimeException e) {
            AdLog.error("Cannot set the video source: " + e, e);
        }
    }

    /** Starts playing now if the player is prepared, otherwise once it is. */
    public final void start() {
        if (!prepared) {
            pendingStart = true;
            return;
        }
        pendingStart = false;
        startMediaPlayer();
    }

    public final void startMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            surface.removeCallbacks(progressPoll);
            surface.postDelayed(progressPoll, 500L);
        }
    }

    /** Plays the video again from the start: the playback resets and the player prepares anew. */
    public final void retry() {
        prepared = false;
        if (playback != null) {
            playback.reset();
        }
    }
}
