/*
 * Builds the AudioInfo part of the bid token components. It sets an int bitrate and an AudioFormat
 * enum value, and each setter calls copyOnWrite before handing the builder's instance to
 * AudioInfo's static setter.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class AudioInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AudioInfoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    /**
     * The bitrate is passed on unchecked, so any int, including zero or a negative value, reaches
     * AudioInfo.
     */
    public final void setBitrate(int i) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AudioInfo.setBitrate((BidToken$ClientBidTokenComponents.AudioInfo) instance, i);
    }

    public final void setAudioFormat(BidToken$ClientBidTokenComponents.AudioInfo.AudioFormat audioFormat) {
        copyOnWrite();
        BidToken$ClientBidTokenComponents.AudioInfo.setAudioFormat((BidToken$ClientBidTokenComponents.AudioInfo) instance, audioFormat);
    }
}
