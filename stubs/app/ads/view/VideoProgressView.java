/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.ads.view;

import android.content.Context;
import android.view.View;

import app.spinner.FadeAnimator;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A video ad's view as its progress tick reads it: the listener that hears progress, whether it
 * plays by itself, its volume and its playback state.
 */
public class VideoProgressView extends View {
    public FadeAnimator listener;
    public boolean autoPlay;
    public float volume = 1.0F;
    public boolean playing;
    public final State state = new State();

    public VideoProgressView(Context context) {
        super(context);
    }

    public void startPlayback() {
        playing = true;
    }

    /** Finished once the ad was closed or completed. */
    public static final class State {
        public final AtomicBoolean finished = new AtomicBoolean(false);
    }
}
