/*
 * Cuts one watch-face file into fixed-size slices, reading each slice from disk on demand.
 * paddingBytes are appended after the file data. Padding that does not fit in the last data slice
 * spills into one extra slice held in lastBytes, so callers may request one index past sliceCount.
 * PushSession.startPush sets sliceSize and sliceCount, and text holds the name sent in the file
 * header.
 */
package app.watchface;

import hu.selronia.tibowa.utils.watch_huawo.sifli.siflicore.error.SFException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.ads2.ViewFinder;

public final class WatchfaceFileSlicer {
    public String text;
    public String filePath;
    public boolean complete;
    /**
     * Leftover padding from an overflowing final data slice. The next index returns it once, and
     * it is then cleared.
     */
    public byte[] lastBytes;
    public byte[] paddingBytes;
    public long fileSize;
    public long dataLength;
    public int sliceSize;
    public int sliceCount;

    public final byte[] getSliceData(final int sliceIndex) throws SFException {
        // Indexes 0 through sliceCount inclusive are accepted, one beyond the computed count,
        // leaving room for a spilled padding slice.
        if (sliceIndex < 0 || sliceIndex > this.sliceCount) {
            throw new SFException(100, "watchface file slice index out of band.");
        } else {
            byte[] sliceData;
            final int size = this.sliceSize;
            // sliceIndex and size are multiplied as ints before the result widens to long.
            final long offset = sliceIndex * size;
            final long length = this.dataLength;
            // There are three cases by offset: inside the data, exactly at its end, or beyond it.
            if (offset < length) {
                final String path = this.filePath;
                byte[] buffer = new byte[size];
                RandomAccessFile randomAccessFile = null;
                try {
                    // The file is opened and closed on every call. A short read near the end of
                    // the file trims the buffer to the bytes actually read.
                    randomAccessFile = new RandomAccessFile(new File(path), "r");
                    randomAccessFile.seek(offset);
                    final int read = randomAccessFile.read(buffer);
                    if (read != size) {
                        buffer = ViewFinder.copyRange(buffer, 0, read);
                    }
                    sliceData = buffer;
                } catch (Exception readException) {
                    readException.printStackTrace();
                    throw new SFException(17, "getFileSliceData error.ex=" + readException.getMessage());
                } finally {
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                }
                if (sliceData.length == this.sliceSize) {
                    return sliceData;
                } else if (sliceData.length + this.paddingBytes.length <= this.sliceSize) {
                    // Example: with sliceSize 100, dataLength 250 and 20 padding bytes, slice 2
                    // reads 50 bytes and returns 50 + 20 = 70 bytes.
                    return ViewFinder.concat(sliceData, this.paddingBytes);
                } else {
                    // fill the slice with the head of the padding, keep the rest for the next slice
                    final int fillLength = this.sliceSize - sliceData.length;
                    final byte[] padding = this.paddingBytes;
                    final byte[] fill = ViewFinder.copyRange(padding, 0, fillLength);
                    final byte[] remainingPadding = this.paddingBytes;
                    // With sliceSize 100, dataLength 250 and 60 padding bytes, slice 2 returns 50
                    // data bytes plus 50 padding bytes. The last 10 are kept for slice 3.
                    this.lastBytes = ViewFinder.copyRange(remainingPadding, fillLength, remainingPadding.length - fillLength);
                    return ViewFinder.concat(sliceData, fill);
                }
            } else if (offset == length) {
                final byte[] padding = this.paddingBytes;
                if (padding == null || padding.length == 0) {
                    throw new SFException(210, "getSliceData paddingAndCrcBytes is null or len = 0");
                }
                return padding;
            } else {
                // Beyond the data, only the spilled remainder can be served. A second request for
                // it finds null and throws.
                final byte[] last = this.lastBytes;
                if (last != null) {
                    this.lastBytes = null;
                    return last;
                }
                throw new SFException(210, "getSliceData lastBytes is null");
            }
        }
    }
}
