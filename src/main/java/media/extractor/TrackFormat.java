/*
 * Mutable holder for one track's parsed properties. These include codec id and private data, video
 * and display sizes, colour and mastering-display values, projection data, audio channel count,
 * sample rate and bit depth, language, encryption and DRM data, and the TrackOutput that receives
 * samples. Every field is public and set directly by whatever parses the track. The only behaviour
 * is requireCodecPrivate, which turns a missing codecPrivate into a ParserException.
 */
package media.extractor;

import format.FormatInfo;

import io.bidmachine.media3.common.DrmInitData;
import io.bidmachine.media3.common.ParserException;

import metadata.NotificationCallback;
import extraction.EncryptionData;

import app.media.seek.TrackOutput;

public final class TrackFormat {
    public String name;
    public String codecId;
    public int number;
    public int type;
    public int defaultSampleDuration;
    public int maxBlockAdditionId;
    public int blockAddIdType;
    public int width;
    public int height;
    public int displayWidth;
    public boolean hasContentEncryption;
    public boolean hasColorInfo;
    public int displayHeight;
    public int displayUnit;
    public boolean flagForced;
    public int stereoMode;
    public int projectionType;
    public int colorSpace;
    public int colorTransfer;
    public int colorRange;
    public int maxContentLuminance;
    public boolean flagDefault;
    public int maxFrameAverageLuminance;
    public int channelCount;
    public int sampleRate;
    public int audioBitDepth;
    public float projectionPoseYaw;
    public float primaryRx;
    public float primaryRy;
    public float primaryGx;
    public float primaryGy;
    public float primaryBx;
    public byte[] sampleStrippedBytes;
    public float primaryBy;
    public float whitePointX;
    public float whitePointY;
    public int nalUnitLengthFieldLength;
    public float maxMasteringLuminance;
    public String language;
    public float minMasteringLuminance;
    public byte[] projectionData;
    public byte[] codecPrivate;
    public float projectionPosePitch;
    public float projectionPoseRoll;
    public long codecDelayNs;
    public long seekPreRollNs;
    public EncryptionData encryptionData;
    public FormatInfo formatInfo;
    public boolean enabled;
    public int maxSampleSize;
    public DrmInitData drmInitData;
    public byte[] extraData;
    public NotificationCallback metadata;
    public int bitsPerChannel;
    public TrackOutput output;

    /**
     * The codecId argument is used only in the error message. On success the array returned is
     * this track's own field, so writes through it change the track.
     */
    public final byte[] requireCodecPrivate(String codecId) throws ParserException {
        byte[] codecPrivate = this.codecPrivate;
        if (codecPrivate == null) {
            throw ParserException.throws_(null, "Missing CodecPrivate for codec "+codecId);
        } else {
            return codecPrivate;
        }
    }
}
