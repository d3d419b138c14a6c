/*
 * Parses an HEVC or L-HEVC decoder configuration record from a FlagRecord into an immutable
 * config. parse makes two passes over the NAL unit arrays. The first pass only sums the lengths,
 * each plus a 4-byte start code, so it can size one buffer. The second pass rewinds, copies every
 * unit after NalUtil.START_CODE, and parses the first unit of each VPS (type 32), SPS (type 33)
 * and SEI (type 39) array in place. Init data produced by the VPS step feeds both the SPS parse
 * and the SEI stereo check.
 */
package app.media.seek;

import androidx.paging.i2_2;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.ParserException;

import java.util.Collections;
import java.util.List;

import codec.InitDataHolder;
import media.container.ExtendedRecord;
import media.container.IndexPair;
import media.container.NalUtil;
import media.container.SampleDescription;
import mediautil.CodecStrings;
import mediautil.FlagRecord;

public final class HevcConfig {
    public final String codecs;
    public final InitDataHolder initData;
    public final int nalUnitLengthSize;
    public final List nalUnits;
    public final int width;
    public final int cropLeft;
    public final int cropTop;
    public final int bitDepthLuma;
    public final int bitDepthChroma;
    public final int chromaFormat;
    public final int stereoMode;
    public final float pixelAspectRatio;
    public final int colorTransfer;

    public HevcConfig(List nalUnits, int nalUnitLengthSize, int width, int cropLeft,
            int cropTop, int bitDepthLuma, int bitDepthChroma, int chromaFormat,
            int stereoMode, float pixelAspectRatio, int colorTransfer, String codecs,
            InitDataHolder initData) {
        this.nalUnits = nalUnits;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        this.bitDepthLuma = bitDepthLuma;
        this.bitDepthChroma = bitDepthChroma;
        this.chromaFormat = chromaFormat;
        this.stereoMode = stereoMode;
        this.pixelAspectRatio = pixelAspectRatio;
        this.colorTransfer = colorTransfer;
        this.codecs = codecs;
        this.initData = initData;
    }

    /**
     * The extended form skips 4 bytes and the plain form skips 21 before the byte that holds the
     * NAL length size.
     */
    public static HevcConfig parse(FlagRecord data, boolean isExtended, InitDataHolder initData)
            throws ParserException {
        try {
            if (isExtended) {
                data.skipBytes(4);
            } else {
                data.skipBytes(21);
            }
            // Only the low two bits count. For example, a byte of 0xFF gives 3 here and a
            // nalUnitLengthSize of 4.
            int nalUnitLengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numArrays = data.readUnsignedByte();

            // First pass: measure all NAL units, each prefixed with a 4-byte start code.
            int totalSize = 0;
            // The position is saved so the second pass can restart at the first array header once
            // the sizes are known.
            int dataPosition = data.position;
            for (int i = 0; i < numArrays; i++) {
                // The first pass skips the array's type byte, which the second pass reads and
                // masks to six bits.
                data.skipBytes(1);
                int nalCount = data.readUnsignedExpGolomb();
                for (int j = 0; j < nalCount; j++) {
                    int nalUnitLength = data.readUnsignedExpGolomb();
                    // For example, two units of 24 and 10 bytes give a totalSize of (24+4)+(10+4)
                    // = 42.
                    totalSize += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }
            data.setPosition(dataPosition);

            byte[] buffer = new byte[totalSize];
            InitDataHolder currentInitData = initData;
            // These -1 values, the 1.0 aspect ratio and the null codecs string stay in the result
            // when no SPS array is present.
            int width = -1;
            int cropLeft = -1;
            int cropTop = -1;
            int bitDepthLuma = -1;
            int bitDepthChroma = -1;
            int chromaFormat = -1;
            int stereoMode = -1;
            int colorTransfer = -1;
            float pixelAspectRatio = 1.0f;
            String codecs = null;
            int bufferPosition = 0;

            for (int i = 0; i < numArrays; i++) {
                int nalType = data.readUnsignedByte() & 63;
                int nalCount = data.readUnsignedExpGolomb();
                for (int j = 0; j < nalCount; j++) {
                    int nalUnitLength = data.readUnsignedExpGolomb();
                    // The start code goes in first, so the parsers receive offsets that cover only
                    // the unit's payload.
                    System.arraycopy(NalUtil.START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);
                    // Only the first unit of each array is parsed; later units are copied as they
                    // are. A later array of the same type overwrites the earlier values.
                    if (nalType == 32 && j == 0) {
                        // The VPS result replaces the caller's initData. An SPS array that comes
                        // before the VPS array is therefore parsed with the caller's data.
                        currentInitData = NalUtil.parseVps(bufferPosition, bufferPosition + nalUnitLength,
                                buffer);
                    } else if (nalType == 33 && j == 0) {
                        ExtendedRecord spsInfo = NalUtil.parseSps(buffer, bufferPosition,
                                bufferPosition + nalUnitLength, currentInitData);
                        // The SPS record's fields are stored with fixed offsets: width is id plus
                        // 1, and both crops are their field plus 8.
                        width = spsInfo.id + 1;
                        cropLeft = spsInfo.length + 8;
                        cropTop = spsInfo.position + 8;
                        bitDepthLuma = spsInfo.group;
                        bitDepthChroma = spsInfo.slot;
                        chromaFormat = spsInfo.rank;
                        pixelAspectRatio = spsInfo.ratio;
                        colorTransfer = spsInfo.flags;
                        SampleDescription profileTierLevel = spsInfo.header;
                        // The codecs string is built only when the SPS supplies a profile header;
                        // otherwise it stays null.
                        if (profileTierLevel != null) {
                            codecs = CodecStrings.buildCodecString(profileTierLevel.id,
                                    profileTierLevel.enabled, profileTierLevel.size, profileTierLevel.offset,
                                    profileTierLevel.values, profileTierLevel.type);
                        }
                    } else if (nalType == 39 && j == 0) {
                        i2_2 colorInfo = NalUtil.parseSei(bufferPosition,
                                bufferPosition + nalUnitLength, buffer);
                        // stereoMode is set only when the SEI parse returns something and init
                        // data exists. It becomes 4 when final_ equals the count of the first
                        // index pair, and 5 otherwise.
                        if (colorInfo != null && currentInitData != null) {
                            stereoMode = colorInfo.final_
                                    == ((IndexPair) ((ImmutableList) currentInitData.indexPairs).get(0)).count ? 4 : 5;
                        }
                    }
                    // The buffer and the input advance by the same length, so the copy and the
                    // read position stay aligned for the next unit.
                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            List nalUnits;
            // All units share one buffer, so the list holds either nothing or that single buffer,
            // never one entry per unit.
            if (totalSize == 0) {
                nalUnits = Collections.EMPTY_LIST;
            } else {
                nalUnits = Collections.singletonList(buffer);
            }

            return new HevcConfig(nalUnits, nalUnitLengthSizeMinusOne + 1, width, cropLeft, cropTop, bitDepthLuma, bitDepthChroma, chromaFormat, stereoMode, pixelAspectRatio, colorTransfer, codecs, currentInitData);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Only array-index overruns, such as those from truncated data, are converted to a
            // ParserException.
            throw ParserException.throws_(e,
                    "Error parsing".concat(isExtended ? "L-HEVC config" : "HEVC config"));
        }
    }
}
