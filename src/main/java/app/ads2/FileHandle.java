/*
 * Wraps a RandomAccessFile together with its FileDescriptor, which is read once at construction.
 */
package app.ads2;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;

import kotlin.jvm.internal.Intrinsics;

public final class FileHandle {
    public final RandomAccessFile file;
    public final FileDescriptor descriptor;

    public FileHandle(RandomAccessFile file) {
        try {
            this.file = file;
            FileDescriptor fd = file.getFD();
            Intrinsics.checkNotNullExpressionValue(fd, "getFD(...)");
            this.descriptor = fd;
        } catch (IOException e) {
            // The IOException from getFD propagates unchanged without being declared; writing
            // throw here tells the compiler that this path ends, so the final field needs no
            // assignment on it.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
