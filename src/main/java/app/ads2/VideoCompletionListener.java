/*
 * Completion listener shared by two players and selected by variant. Variant 0 treats completion
 * as real only when the adapter's last known position is within the final 5% of the duration. In
 * that case it finishes the adapter's scope as an ExoVideoPlayer, or does nothing if no scope is
 * set. Otherwise it retries playback.
 */
package app.ads2;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Variant 0 treats target as MediaPlayerAdapter. Any other variant passes target and
     * player on to kn.a.
     */
    public final int variant;
    public final Object target;

    public VideoCompletionListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        switch (this.variant) {
            case 0:
                MediaPlayerAdapter view = (MediaPlayerAdapter) this.target;
                // With a 20000 ms duration the threshold is 19000 ms, so a completion reported at
                // position 18500 ms triggers retry instead of finish.
                if (view.currentPosition >= mp.getDuration() - (mp.getDuration() * 0.05d)) {
                    ScopeProvider scopeProvider = view.scope;
                    if (scopeProvider != null) {
                        ((ExoVideoPlayer) scopeProvider).finish();
                        return;
                    }
                    return;
                }
                view.retry();
                return;
            default:
                com.inmobi.media.kn.a((com.inmobi.media.kn) this.target, mp);
                return;
        }
    }
}
