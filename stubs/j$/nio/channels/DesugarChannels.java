/* Stand-in for the core-library desugaring's channel helper (bundled, not served); called members only.
 * On the platform the app runs on the file channel is already the platform's, so it is handed back. */
package j$.nio.channels;

import java.nio.channels.FileChannel;

public final class DesugarChannels {
    private DesugarChannels() {
    }

    public static FileChannel convertMaybeLegacyFileChannelFromLibrary(FileChannel channel) {
        return channel;
    }
}
