package app.watchface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import hu.selronia.tibowa.utils.watch_huawo.sifli.siflicore.error.SFException;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Watch-face upload: the file goes to the watch in fixed-size slices with the padding and checksum bytes
 * after the data; padding that does not fit the last data slice comes once as a slice of its own.
 */
public class WatchfaceSlicesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WatchfaceFileSlicer slicer(byte[] data, int sliceSize, byte[] padding) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), data);
        WatchfaceFileSlicer slicer = new WatchfaceFileSlicer();
        slicer.filePath = file.getPath();
        slicer.dataLength = data.length;
        slicer.sliceSize = sliceSize;
        slicer.sliceCount = (data.length + sliceSize - 1) / sliceSize;
        slicer.paddingBytes = padding;
        return slicer;
    }

    private static byte[] bytes(int length, int first) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (first + i);
        }
        return bytes;
    }

    @Test
    public void slicesCarryTheDataThenThePaddingAndASpilledTailOnce() throws Exception {
        byte[] data = bytes(350, 0);
        byte[] padding = bytes(80, 100);
        WatchfaceFileSlicer slicer = slicer(data, 200, padding);

        assertArrayEquals(Arrays.copyOfRange(data, 0, 200), slicer.getSliceData(0));
        byte[] second = slicer.getSliceData(1);
        assertEquals(200, second.length);
        assertArrayEquals(Arrays.copyOfRange(data, 200, 350), Arrays.copyOfRange(second, 0, 150));
        assertArrayEquals(Arrays.copyOfRange(padding, 0, 50), Arrays.copyOfRange(second, 150, 200));
        assertArrayEquals(Arrays.copyOfRange(padding, 50, 80), slicer.getSliceData(2));
        try {
            slicer.getSliceData(2);
            fail("the tail is handed out once");
        } catch (SFException e) {
            assertEquals(210, e.getErrorCode());
        }
        try {
            slicer.getSliceData(3);
            fail("past the slices");
        } catch (SFException e) {
            assertEquals(100, e.getErrorCode());
        }
    }

    @Test
    public void paddingThatFitsEndsTheLastDataSlice() throws Exception {
        byte[] data = bytes(250, 0);
        byte[] padding = bytes(80, 100);
        WatchfaceFileSlicer slicer = slicer(data, 200, padding);

        byte[] last = slicer.getSliceData(1);
        assertEquals(130, last.length);
        assertArrayEquals(padding, Arrays.copyOfRange(last, 50, 130));
    }
}
