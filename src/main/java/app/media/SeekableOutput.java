/*
 * Makes seek maps and hands out one-shot seek positions for a stream whose kind is fixed by type.
 * startSeek finds the floor entry for a time in the seek table's sampleNumbers and stores it as
 * pendingPosition. The next read, through either overload, returns that value as -(position + 2)
 * and clears it; with nothing pending, read returns -1. The seek-map factories need durationUs to
 * be set first.
 */
package app.media;

import app.media.seek.FlacTableSeekMap;
import app.media.seek.InputReader;
import app.media.seek.SeekMap;

import extractor.ExtractorInput;
import extractor.ExtractorSeekMap;
import extractor.FlacSeekMap;
import extractor.SeekTable;
import extractor.StreamMetadata;

import json.writer.Assertions;
import json.writer.MediaUtil;

import mediautil.BinarySearch;
import mediautil.Util2;

import ogg.ChartFragment;
import oggseek.OggSeeker;

import playback.PlaybackHandle;

import stream.StreamHandle;

import java.util.LinkedHashMap;

public final class SeekableOutput implements ChartFragment, OggSeeker {

    public long pendingPosition;
    public final int type;
    public Object seekTable;
    public Object dataSource;
    public long durationUs;

    public SeekableOutput(int type) {
        this.type = type;
        // -1 means no pending seek position and an unknown duration.
        this.pendingPosition = -1L;
        this.durationUs = -1L;
    }

    public SeekableOutput(int offset, int type, long position) {
        this.type = type;
        switch (type) {
            case 3:
                Util2.checkState((StreamHandle) this.dataSource == null);
                this.durationUs = position;
                // Example: offset 100 and position 5000 give durationUs 5000 and pendingPosition
                // 5100, so the first read returns -5102 and the next returns -1.
                this.pendingPosition = position + offset;
                return;
            default:
                Assertions.checkState((PlaybackHandle) this.dataSource == null);
                this.durationUs = position;
                this.pendingPosition = position + offset;
                return;
        }
    }

    @Override
    public ExtractorSeekMap createExtractorSeekMap() {
        // durationUs must not be -1. The single-argument constructor leaves it at -1 until it is
        // set.
        Assertions.checkState(this.durationUs != -1L);
        return new FlacSeekMap((StreamMetadata) this.dataSource, this.durationUs, 0);
    }

    @Override
    public SeekMap createSeekMap() {
        Util2.checkState(this.durationUs != -1L);
        return new FlacTableSeekMap((StreamMetadata) this.dataSource, this.durationUs, 0);
    }

    @Override
    public long read(ExtractorInput input) {
        long position = this.pendingPosition;
        if (position >= 0) {
            this.pendingPosition = -1L;
            // Position 0 encodes to -2, so every real position stays distinct from the -1 that
            // means nothing is pending.
            return -(position + 2);
        }
        return -1L;
    }

    @Override
    public void startSeek(long timeUs) {
        switch (this.type) {
            case 1: {
                long[] sampleNumbers = ((SeekTable) this.seekTable).sampleNumbers;
                // Type 1 uses MediaUtil's floor search and every other type uses BinarySearch's;
                // both index sampleNumbers with the result.
                this.pendingPosition = sampleNumbers[MediaUtil.binarySearchFloor(sampleNumbers, timeUs, true)];
                return;
            }
            default: {
                long[] sampleNumbers = ((SeekTable) this.seekTable).sampleNumbers;
                this.pendingPosition = sampleNumbers[BinarySearch.binarySearchFloor(sampleNumbers, timeUs, true)];
                return;
            }
        }
    }

    @Override
    public long read(InputReader input) {
        // Same one-shot behaviour as the ExtractorInput overload: a stored position is returned
        // once, encoded, and then reset to -1.
        long position = this.pendingPosition;
        if (position < 0) {
            return -1L;
        }
        this.pendingPosition = -1L;
        return -(position + 2);
    }

    public SeekableOutput(io.sentry.transport.com6_2 transport) {
        this.type = 2;
        // getClass rejects a null transport before it is stored as dataSource next to a new
        // insertion-ordered map.
        transport.getClass();
        this.dataSource = transport;
        this.seekTable = new LinkedHashMap<>(10);
    }
}
