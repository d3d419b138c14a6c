/* Stand-in for the ad SDK's copy of Media3's player listener (Player.Listener), renamed in the tree; called members only. */
package playback;

import captions.ActivitySummary;

import io.bidmachine.media3.common.PlaybackException;

import java.util.List;

/** Hears a player's events; every event is optional, so each one does nothing unless overridden. */
public interface ConfigConsumer {
    default void onConfigChanged(Config config) {
    }

    default void onAdHolderChanged(AdHolder adHolder) {
    }

    default void onCommandsChanged(CommandSet commands) {
    }

    default void onReasonChanged(int reason) {
    }

    default void onParseResult(ParseResult result) {
    }

    default void onPlayerErrorChanged(PlaybackException error) {
    }

    default void onTracksChanged(TrackSelectionInfo tracks) {
    }

    default void onPlayerError(PlaybackException error) {
    }

    default void onAudioSessionIdChanged(int audioSessionId) {
    }

    default void onCues(List cues) {
    }

    default void onIsLoadingChanged(boolean isLoading) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int repeatMode) {
    }

    default void onShuffleModeEnabledChanged(boolean enabled) {
    }

    default void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onVolumeChanged(float volume) {
    }

    default void onResourceTransition(ResourceType resource, int reason) {
    }

    default void onMetadataChanged(YearlySleepFragment metadata) {
    }

    default void onPositionDiscontinuity(SessionItem oldPosition, SessionItem newPosition, int reason) {
    }

    default void onParametersChanged(ParameterSet parameters) {
    }

    default void onVideoInfoChanged(VideoInfo videoInfo) {
    }

    default void onCuesChanged(ActivitySummary cues) {
    }
}
