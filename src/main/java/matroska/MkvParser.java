package matroska;

import android.util.SparseArray;

import app.media.seek.TrackOutput;

import collection.LongArray;

import extractor.ExtractorInput;

import io.bidmachine.media3.common.ParserException;

import java.util.Arrays;

import media.extractor.TrackFormat;
import media.extractor.VarintReader;

import mediautil.FlagRecord;

/**
 * State of a Matroska (EBML) parse: the tracks by number, the track entry being read, the block
 * being read (its state, sizes and times), the cues, and the scratch buffers the element
 * handlers share. Times are in microseconds once scaled by timecodeScale (ns per timecode unit).
 */
public final class MkvParser {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final VarintReader varintReader = new VarintReader();
    public final SparseArray<TrackFormat> tracks = new SparseArray<>();
    public final FlagRecord scratch = new FlagRecord();
    public final FlagRecord blockScratch = new FlagRecord();
    public final FlagRecord supplementalData = new FlagRecord();

    public TrackFormat currentTrack;
    public long timecodeScale = TIME_UNSET;
    public long segmentContentPosition = -1;
    public int seekEntryId = -1;
    public long seekEntryPosition = -1;
    public long clusterTimecodeUs = TIME_UNSET;
    public LongArray cueTimes;
    public LongArray cuePositions;
    public boolean seenCuePosition;
    public boolean hasReferenceBlock;
    public long discardPadding;

    public int blockState;
    public int blockTrackNumber;
    public int blockTrackNumberLength;
    public long blockDurationUs;
    public long blockTimeUs;
    public int blockFlags;
    public int blockSampleCount;
    public int[] blockSampleSizes;
    public int blockSampleIndex;
    public int blockAdditionalId;

    public MkvParser() {
        scratch.reset(4);
    }

    /** Throws unless a TrackEntry is open. */
    public void assertInTrackEntry(int id) throws ParserException {
        if (currentTrack == null) {
            throw ParserException.throws_(null, "Element " + id + " must be in a TrackEntry");
        }
    }

    /** Throws unless the Cues element is open. */
    public void assertInCues(int id) throws ParserException {
        if (cueTimes == null || cuePositions == null) {
            throw ParserException.throws_(null, "Element " + id + " must be in a Cues");
        }
    }

    /** A timecode in microseconds; needs timecodeScale. */
    public long scaleTimecodeToUs(long timecode) throws ParserException {
        if (timecodeScale == TIME_UNSET) {
            throw ParserException.throws_(null, "Can't scale timecode prior to timecodeScale being set.");
        }
        return timecode * timecodeScale / 1000;
    }

    /**
     * Makes blockScratch hold its first requiredLength bytes of the block, reading only the bytes
     * it does not hold yet.
     */
    public void readScratch(ExtractorInput input, int requiredLength) {
        if (blockScratch.limit >= requiredLength) {
            return;
        }
        if (blockScratch.data.length < requiredLength) {
            blockScratch.data = Arrays.copyOf(blockScratch.data, Math.max(blockScratch.data.length * 2, requiredLength));
        }
        input.readFully(blockScratch.data, blockScratch.limit, requiredLength - blockScratch.limit);
        blockScratch.limit = requiredLength;
    }

    /**
     * Passes one sample of size bytes to the track's output, after the header bytes the track strips
     * from every sample. Returns the bytes written.
     */
    public int writeSampleData(ExtractorInput input, TrackFormat track, int size, boolean isBlockGroup) {
        TrackOutput output = track.output;
        int written = 0;
        byte[] stripped = track.sampleStrippedBytes;
        if (stripped != null) {
            output.sampleData(stripped, 0, stripped.length);
            written += stripped.length;
        }
        byte[] sample = new byte[size];
        input.readFully(sample, 0, size);
        output.sampleData(sample, 0, size);
        written += size;
        return written;
    }

    /** Commits the sample just written, at timeUs, with its flags and size. */
    public void commitSampleToOutput(TrackFormat track, long timeUs, int flags, int size, int offset) {
        track.output.sampleMetadata(timeUs, flags, size);
    }
}
