/* Stand-in for androidx core's file mapping helper (TypefaceCompatUtil.mmap): maps a content uri's file read-only, null when it cannot be opened. */
package app.files;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class Transport {
    private Transport() {
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
