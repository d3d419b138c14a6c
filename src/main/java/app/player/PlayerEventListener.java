/*
 * Receives player callbacks and forwards five of them to its ExoPlayerWrapper: errors, playing
 * changes, ready and ended states, volume and position jumps. The wrapper's constructor registers
 * this listener, and each forwarding method only calls into that wrapper; every other callback has
 * an empty body, so those events are ignored.
 */
package app.player;

import ads.model.StringValue2;

import captions.ActivitySummary;

import io.bidmachine.media3.common.PlaybackException;

import java.util.List;

import playback.AdHolder;
import playback.CommandSet;
import playback.Config;
import playback.ConfigConsumer;
import playback.ParameterSet;
import playback.ParseResult;
import playback.ResourceType;
import playback.SessionItem;
import playback.TrackSelectionInfo;
import playback.VideoInfo;
import playback.YearlySleepFragment;

import session.AdSession;

public final class PlayerEventListener implements ConfigConsumer {
    /**
     * Set once in the constructor; every forwarding callback calls methods on this wrapper.
     */
    public final ExoPlayerWrapper player;

    public PlayerEventListener(ExoPlayerWrapper player) {
        this.player = player;
    }

    @Override
    public final void onConfigChanged(Config config) {
    }

    @Override
    public final void onAdHolderChanged(AdHolder adHolder) {
    }

    @Override
    public final void onCommandsChanged(CommandSet commands) {
    }

    @Override
    public final void onReasonChanged(int reason) {
    }

    @Override
    public final void onParseResult(ParseResult result) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onTracksChanged(TrackSelectionInfo tracks) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        ExoPlayerWrapper player = this.player;
        String message = error.getMessage();
        // An exception without a message still yields an error value, with the text Unknown error.
        if (message == null) {
            message = "Unknown error";
        }

        StringValue2 playerError = new StringValue2(message);
        // With autoDismiss the error goes to notifyError. Otherwise it is logged to the ad session
        // only while playback has not completed and a session exists; in every other case it is
        // dropped. replay clears adSession, so later errors without autoDismiss are dropped.
        if (player.autoDismiss) {
            player.notifyError(playerError);
        } else if (!player.completed.get()) {
            AdSession adSession = player.adSession;
            if (adSession != null) {
                adSession.listener.logError(playerError);
            }
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // True maps to resume and false to pause, so each change of the playing flag reaches the
        // wrapper.
        if (isPlaying) {
            player.resume();
        } else {
            player.pause();
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // 3: ready, 4: ended
        if (state == 3) {
            player.onPlaybackReady();
        } else if (state == 4) {
            // State 4 leads to complete(); any state other than 3 and 4 is ignored.
            player.complete();
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
        // Volume reported by the player is handed to the wrapper's setVolume.
        player.setVolume(volume);
    }

    @Override
    public final void onResourceTransition(ResourceType resource, int reason) {
    }

    @Override
    public final void onMetadataChanged(YearlySleepFragment metadata) {
    }

    @Override
    public final void onPositionDiscontinuity(SessionItem oldPosition, SessionItem newPosition, int reason) {
        // Only the new position is used; the old position and the reason are ignored, and the
        // boxed Long goes to reportProgress as is.
        Long position = newPosition.position;
        player.reportProgress(position);
    }

    @Override
    public final void onParametersChanged(ParameterSet parameters) {
    }

    @Override
    public final void onVideoInfoChanged(VideoInfo videoInfo) {
    }

    @Override
    public final void onCuesChanged(ActivitySummary cues) {
    }
}
