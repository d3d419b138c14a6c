/*
 * Probes an audio output device for direct playback through AudioTrack.isDirectPlaybackSupported.
 * One method lists the encodings the device plays directly in stereo at 48 kHz, skipping those the
 * running SDK level is too old for. The other finds the largest channel count the device accepts
 * for a given encoding and sample rate.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

import com.google.common.collect.ImmutableList;

import json.writer.ChannelMaskUtils;

import output.AudioOutput;

import java.util.Iterator;

public abstract class DirectPlaybackUtils {
    public static ImmutableList<Integer> getSupportedEncodings(final AudioOutput audioOutput) {
        final ImmutableList.Builder<Integer> builder = ImmutableList.builder();

        // Encodings are tried in encodingMap's key order, and each is tested only when sdkInt is
        // at least the level minApiForEncoding returns for it.
        final Iterator<Integer> iterator = FlagSettingListener.encodingMap.keySet().iterator();

        while (iterator.hasNext()) {
            final Integer encodings = iterator.next();

            final int supported = ChannelMaskUtils.sdkInt;

            final int maximum = ChannelMaskUtils.minApiForEncoding(encodings.intValue());

            if (supported < maximum) {
                continue;
            }

            final AudioFormat format = new AudioFormat.Builder()
                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(encodings.intValue())
                .setSampleRate(48000)
                .build();

            if (AudioTrack.isDirectPlaybackSupported(format, audioOutput.getDevice().handle)) {
                builder.add(encodings);
            }
        }

        // 16-bit PCM is appended unconditionally, so the list is never empty.
        builder.add(Integer.valueOf(AudioFormat.ENCODING_PCM_16BIT));

        return builder.build();
    }

    public static int findChannelCount(
        final int encoding,
        final int sampleRate,
        final AudioOutput audioOutput
    ) {
        // Tries channel counts from ten down to one
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            final int channelMask = ChannelMaskUtils.channelMaskForCount(channelCount);

            // A count with no mask is skipped. The first accepted count is the largest: a device
            // taking up to 6 channels fails 10 to 7 and returns 6, while 0 means no count was
            // accepted.
            if (channelMask == 0) {
                continue;
            }

            final AudioFormat format = new AudioFormat.Builder()
                .setEncoding(encoding)
                .setSampleRate(sampleRate)
                .setChannelMask(channelMask)
                .build();

            if (AudioTrack.isDirectPlaybackSupported(format, audioOutput.getDevice().handle)) {
                return channelCount;
            }
        }

        return 0;
    }
}
