/*
 * Loads a whole WebVTT file into memory and emits it to a single text track as one sample, timed
 * from the file's first cue. read keeps buffering until all input is in, then scans the header for
 * an X-TIMESTAMP-MAP line and finds the first cue header. It passes the combined time through
 * timestampAdjuster to get the sample time. init must run before read, because read writes to the
 * extractorOutput that init stores. sniff and read share sampleBuffer and dataBuffer.
 */
package io.bidmachine.media3.exoplayer.hls;

import AudioPlayerHost.DeviceSettingsFragment2;

import transcode.AppContext2;

import android.text.TextUtils;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import app.dispatch2.LayoutInflaters;

import app.subtitle.SubtitleDecoderFactory;

import webvtt.WebvttCueParser;
import webvtt.WebvttParserUtil;

import io.bidmachine.media3.common.ParserException;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mediautil.AppHolder;
import mediautil.BinarySearch;
import mediautil.FlagRecord;

import format.AdManager;
import format.FormatBuilder;

public final class WebvttExtractor implements Extractor {
    /**
     * These capture the LOCAL cue time and the signed MPEGTS value from an X-TIMESTAMP-MAP line,
     * each taking its first match anywhere in the line.
     */
    public static final Pattern localTimestampPattern = Pattern.compile("LOCAL:([^,]+)");
    public static final Pattern mpegTsPattern = Pattern.compile("MPEGTS:(-?\\d+)");

    public final AppHolder timestampAdjuster;
    public final FlagRecord sampleBuffer;
    public final SubtitleDecoderFactory cueEncoder;
    public final boolean transcodeCues;

    public final String trackId;
    /**
     * Count of valid bytes at the front of dataBuffer, built up across read calls until the whole
     * file is loaded.
     */
    public int bytesLoaded;
    public byte[] dataBuffer;

    public ExtractorOutput extractorOutput;

    public WebvttExtractor(
            String trackId,
            AppHolder timestampAdjuster,
            SubtitleDecoderFactory cueEncoder,
            boolean transcodeCues) {
        this.trackId = trackId;
        this.timestampAdjuster = timestampAdjuster;
        this.sampleBuffer = new FlagRecord();
        this.dataBuffer = new byte[1024];
        this.cueEncoder = cueEncoder;
        this.transcodeCues = transcodeCues;
    }

    @Override
    public final com.google.common.collect.ImmutableList getDependencies() {
        return com.google.common.collect.ImmutableList.of();
    }

    /**
     * Declares the only track (id 0, type 3) with the text/vtt MIME type, trackId and the given
     * offset, then ends track declaration. read calls it once per file.
     */
    public final TrackOutput createTrack(long subsampleOffsetUs) {
        TrackOutput trackOutput = extractorOutput.track(0, 3);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.sampleMimeType = AdManager.normalizeMimeType("text/vtt");
        formatBuilder.id = trackId;
        formatBuilder.subsampleOffsetUs = subsampleOffsetUs;
        LayoutInflaters.applyFormat(formatBuilder, trackOutput);
        extractorOutput.endTracks();
        return trackOutput;
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        byte[] buffer = dataBuffer;
        DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
        // Peeks without consuming input. If the first six bytes fail the header check, three more
        // are peeked so the check runs over nine bytes, which leaves room for leading bytes before
        // the header.
        defaultExtractorInput.peekFully(buffer, 0, 6, false);
        sampleBuffer.append(dataBuffer, 6);
        if (WebvttParserUtil.validateWebvttHeaderLine(sampleBuffer)) {
            return true;
        }
        defaultExtractorInput.peekFully(dataBuffer, 6, 3, false);
        sampleBuffer.append(dataBuffer, 9);
        return WebvttParserUtil.validateWebvttHeaderLine(sampleBuffer);
    }

    @Override
    public final void init(ExtractorOutput output) {
        // When transcoding, the given output is wrapped in AppContext2 with the cue encoder, and
        // that wrapper is stored as extractorOutput.
        if (transcodeCues) {
            output = new AppContext2(output, cueEncoder);
        }
        this.extractorOutput = output;
        output.seekMap(new SeekMap(-9223372036854775807L));
    }

    @Override
    public final void seek(long position, long timeUs) {
        // This extractor does not support seeking.
        throw new IllegalStateException();
    }

    @Override
    public final int read(ExtractorInput input, DeviceSettingsFragment2 seekPosition) throws ParserException {
        // Throws NullPointerException if init has not yet set extractorOutput.
        extractorOutput.getClass();
        int inputLength = (int) input.getLength();
        // A full buffer grows by half. With unknown length (-1), a 1024-byte buffer becomes 1536
        // bytes. With a known length, the new size is 1.5 times the input length.
        if (bytesLoaded == dataBuffer.length) {
            dataBuffer =
                    Arrays.copyOf(dataBuffer, (inputLength != -1 ? inputLength : dataBuffer.length) * 3 / 2);
        }
        int bytesRead =
                input.read(
                        dataBuffer,
                        bytesLoaded,
                        dataBuffer.length - bytesLoaded);
        // Returns 0 while more data may come. Parsing starts only at end of input or once a known
        // length is fully loaded, so input of unknown length is parsed only when read returns -1.
        if (bytesRead != -1) {
            bytesLoaded += bytesRead;
            if (inputLength == -1 || bytesLoaded != inputLength) {
                return 0;
            }
        }
        FlagRecord subtitleData = new FlagRecord(dataBuffer);
        WebvttParserUtil.skipByteOrderMark(subtitleData);
        long firstVttCueStartTimeUs = (long) 0;
        long cueTimestampOffsetUs = (long) 0;
        // Header lines run up to the first empty line or the end of data. Both offsets stay 0 when
        // there is no X-TIMESTAMP-MAP line, and a map missing either field throws ParserException.
        for (String line = subtitleData.readString(StandardCharsets.UTF_8);
                !TextUtils.isEmpty(line);
                line = subtitleData.readString(StandardCharsets.UTF_8)) {
            if (line.startsWith("X-TIMESTAMP-MAP")) {
                Matcher localTimestampMatcher = localTimestampPattern.matcher(line);
                if (!localTimestampMatcher.find()) {
                    throw ParserException.throws_(
                            null, "X-TIMESTAMP-MAP doesn't contain local timestamp: " + line);
                }
                Matcher mpegTsMatcher = mpegTsPattern.matcher(line);
                if (!mpegTsMatcher.find()) {
                    throw ParserException.throws_(
                            null, "X-TIMESTAMP-MAP doesn't contain media timestamp: " + line);
                }
                String group = localTimestampMatcher.group(1);
                group.getClass();
                cueTimestampOffsetUs = WebvttParserUtil.parseTimestampUs(group);
                String group2 = mpegTsMatcher.group(1);
                group2.getClass();
                // The MPEGTS value is rescaled with the factors 1000000 and 90000, rounding down,
                // before it is combined with the cue times below.
                firstVttCueStartTimeUs =
                        BinarySearch.scaleLargeTimestamp(
                                Long.parseLong(group2),
                                1000000L,
                                90000L,
                                RoundingMode.DOWN);
            }
        }
        // Skip comment blocks up to the next empty line and stop at the first cue header.
        Matcher cueHeaderMatcher = null;
        // If the data ends before any cue header, cueHeaderMatcher stays null.
        for (String line = subtitleData.readString(StandardCharsets.UTF_8);
                line != null;
                line = subtitleData.readString(StandardCharsets.UTF_8)) {
            if (WebvttParserUtil.commentPattern.matcher(line).matches()) {
                String skippedLine;
                do {
                    skippedLine = subtitleData.readString(StandardCharsets.UTF_8);
                } while (skippedLine != null && !skippedLine.isEmpty());
                continue;
            }
            Matcher headerMatcher = WebvttCueParser.cueHeaderPattern.matcher(line);
            if (headerMatcher.matches()) {
                cueHeaderMatcher = headerMatcher;
                break;
            }
        }
        // When no cue is found, the track is still declared with offset 0, but no sample is
        // written.
        if (cueHeaderMatcher == null) {
            createTrack(0L);
            return -1;
        }
        String group3 = cueHeaderMatcher.group(1);
        group3.getClass();
        long cueStartTimeUs = WebvttParserUtil.parseTimestampUs(group3);
        // Adds the first cue start to the rescaled MPEGTS value and subtracts the LOCAL time. It
        // then rescales with 90000 and 1000000, rounding down, and reduces the result modulo 2^33
        // (8589934592) before timestampAdjuster sees it.
        long subsampleOffsetUs =
                (BinarySearch.scaleLargeTimestamp(
                                firstVttCueStartTimeUs + cueStartTimeUs - cueTimestampOffsetUs,
                                90000L,
                                1000000L,
                                RoundingMode.DOWN)
                        % 8589934592L);
        long sampleTimeUs = timestampAdjuster.adjustTsTimestamp(subsampleOffsetUs);
        // The track's subsample offset is the adjusted sample time minus the first cue start. The
        // whole file is then written as one sample of bytesLoaded bytes at sampleTimeUs, with flag
        // value 1.
        TrackOutput trackOutput = createTrack(sampleTimeUs - cueStartTimeUs);
        sampleBuffer.append(dataBuffer, bytesLoaded);
        trackOutput.sampleData(bytesLoaded, sampleBuffer);
        trackOutput.sampleMetadata(sampleTimeUs, 1, bytesLoaded, 0, null);
        return -1;
    }

    @Override
    public final void release() {
    }

    @Override
    public final Extractor getExtractor() {
        return this;
    }
}
