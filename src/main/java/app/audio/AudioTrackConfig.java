/*
 * Holds the settings chosen for one AudioTrack and turns them into a platform track.
 * initializeAudioTrack is the entry point. It calls createAudioTrack, which picks a builder or
 * constructor by SDK level and, on the two newer paths, gets attributes from buildAudioAttributes.
 * The track is kept only once it reports the initialized state. Creation errors and uninitialized
 * tracks surface as AudioSink.InitializationException, carrying channelConfig, encoding,
 * transferMode, format and whether offloadMode is 1.
 */
package app.audio;

import app.playback.AudioAttributesHolder;
import app.sink.AudioSinkConfig;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import androidx.media3.exoplayer.audio.AudioSink;

import json.writer.PlatformUtil;

public final class AudioTrackConfig {

    public final AudioSinkConfig audioSink;
    public final int bufferSize;
    public final int channelConfig;
    public final int channelCount;
    public final int encoding;
    public final androidx.media3.common.com2_2 format;
    public final int offloadMode;
    public final int sampleRate;
    public final boolean spatialized;
    public final boolean tunneling;

    /**
     * Used as the buffer size in bytes on every createAudioTrack path, and reported in
     * initialization errors.
     */
    public final int transferMode;

    public final boolean useAudioAttributesFlag;

    public AudioTrackConfig(androidx.media3.common.com2_2 format, int channelCount, int offloadMode, int sampleRate, int channelConfig, int encoding, int bufferSize, int transferMode, AudioSinkConfig audioSink, boolean tunneling, boolean spatialized, boolean useAudioAttributesFlag) {
        this.format = format;
        this.channelCount = channelCount;
        this.offloadMode = offloadMode;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.bufferSize = bufferSize;
        this.transferMode = transferMode;
        this.audioSink = audioSink;
        this.tunneling = tunneling;
        this.spatialized = spatialized;
        this.useAudioAttributesFlag = useAudioAttributesFlag;
    }

    /**
     * A true flag ignores the holder and builds content type 3 (movie), flag 16 (hardware A/V
     * sync) and usage 1 (media). Otherwise the holder's platform attributes are returned.
     */
    public static AudioAttributes buildAudioAttributes(AudioAttributesHolder attributesHolder, boolean useAudioAttributesFlag) {
        if (useAudioAttributesFlag) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return attributesHolder.audioAttributes().throws_;
    }

    public final AudioTrack createAudioTrack(AudioAttributesHolder attributesHolder, int sessionId) {
        int sdkInt = PlatformUtil.sdkInt;
        final boolean useFlag = this.useAudioAttributesFlag;
        final int bufferSizeValue = this.bufferSize;
        final int encodingValue = this.encoding;
        final int channelConfigValue = this.channelConfig;
        // API 29 and above use the builder in streaming mode (1). This is the only path that can
        // request offload, and it does so only when offloadMode is exactly 1.
        if (sdkInt >= 29) {
            AudioFormat audioFormat = PlatformUtil.buildAudioFormat(channelConfigValue, encodingValue, bufferSizeValue);
            AudioAttributes audioAttributes = buildAudioAttributes(attributesHolder, useFlag);
            return new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(this.transferMode).setSessionId(sessionId).setOffloadedPlayback(this.offloadMode == 1).build();
        }
        if (sdkInt >= 21) {
            AudioAttributes audioAttributes2 = buildAudioAttributes(attributesHolder, useFlag);
            AudioFormat audioFormat2 = PlatformUtil.buildAudioFormat(channelConfigValue, encodingValue, bufferSizeValue);
            int trackBufferSize = this.transferMode;
            return new AudioTrack(audioAttributes2, audioFormat2, trackBufferSize, 1, sessionId);
        }
        // Below API 21 the attributes are unused, but getClass still rejects a null holder with
        // NullPointerException.
        attributesHolder.getClass();
        // Session id 0 picks the constructor without a session argument. Both legacy forms use
        // stream type 3 (music) and streaming mode.
        if (sessionId == 0) {
            int trackBufferSize = this.transferMode;
            int rate = this.channelConfig;
            int config = this.encoding;
            int trackEncoding = this.bufferSize;
            return new AudioTrack(3, rate, config, trackEncoding, trackBufferSize, 1);
        }
        int trackBufferSize2 = this.transferMode;
        int rate2 = this.channelConfig;
        int config2 = this.encoding;
        int trackEncoding2 = this.bufferSize;
        return new AudioTrack(3, rate2, config2, trackEncoding2, trackBufferSize2, 1, sessionId);
    }

    /**
     * A track is returned only when getState() is 1 (STATE_INITIALIZED). A throwing constructor is
     * reported with state 0 and its cause. Otherwise the track is released, ignoring any release
     * error, and its state is reported without a cause.
     */
    public final AudioTrack initializeAudioTrack(AudioAttributesHolder attributesHolder, int sessionId) {
        try {
            int offload = this.offloadMode;
            AudioTrack audioTrack;
            try {
                audioTrack = createAudioTrack(attributesHolder, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException e) {
                throw new AudioSink.InitializationException(0, this.channelConfig, this.encoding, this.transferMode, this.format, offload == 1, e);
            }
            int state = audioTrack.getState();
            if (state == 1) {
                return audioTrack;
            }
            try {
                audioTrack.release();
            } catch (Exception e) {
            }
            throw new AudioSink.InitializationException(state, this.channelConfig, this.encoding, this.transferMode, this.format, offload == 1, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
