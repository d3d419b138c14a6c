/*
 * Tracks position, volume and a job for one video asset and holds a lazily built state value;
 * reset() cancels the job, re-prepares the media player and notifies the state listener.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.media.MediaPlayer;

import kotlinx.coroutines.CoroutineDispatcher;


public final class PlaybackController {
    public final CoroutineDispatcher dispatcher;
    public final long duration;
    public final Lazy stateFlow;
    public kotlinx.coroutines.Job job;
    public final AdRequestListener player;
    public long position;
    public float volume;

    public PlaybackController(VideoAsset videoAsset, AdRequestListener adRequestListener, AdResponse2 composeScope, CoroutineDispatcher coroutineDispatcher) {
        ConsentStub consentStub = new ConsentStub();
        DispatcherHolder dispatcherHolder = DispatcherHolder.INSTANCE;
        videoAsset.getClass();
        adRequestListener.getClass();
        coroutineDispatcher.getClass();
        dispatcherHolder.getClass();
        this.player = adRequestListener;
        this.volume = 0.01f;
        this.dispatcher = coroutineDispatcher;
        // The ComposeLambda runs only on the first access of stateFlow.
        this.stateFlow = LazyKt.lazy(new ComposeLambda(dispatcherHolder, videoAsset, consentStub, composeScope));
        // duration is copied from the asset's expectedFileSize at construction and never changes.
        this.duration = videoAsset.expectedFileSize;
    }

    public final void reset() {
        this.position = 0L;
        kotlinx.coroutines.Job currentJob = this.job;
        // A null job is skipped; either way the field ends up null.
        if (currentJob != null) {
            currentJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.job = null;
        // Rebuild the media player and start preparing it again
        MediaPlayerAdapter adapter = (MediaPlayerAdapter) this.player;
        // player must be a MediaPlayerAdapter, or the cast above throws ClassCastException.
        adapter.preparing = true;
        MediaPlayer mediaPlayer = adapter.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        adapter.configurePlayer();
        // mediaPlayer is read again after configurePlayer, so prepareAsync runs on whatever player
        // that call left in place.
        MediaPlayer preparedPlayer = adapter.mediaPlayer;
        if (preparedPlayer != null) {
            preparedPlayer.prepareAsync();
        }
        // A listener that is set must be a VideoPlayerPresenter to receive the reset notice.
        PlayerStateListener stateListener = adapter.stateListener;
        if (stateListener != null) {
            ((VideoPlayerPresenter) stateListener).notifyReset();
        }
    }
}
