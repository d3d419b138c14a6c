package storage;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Stand-in for the image loader's file source: opens the channel a decoder reads from. */
public interface FileChannelProvider {
    FileChannel openFileChannel() throws IOException;
}
