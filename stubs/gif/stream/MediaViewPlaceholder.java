/* Stand-in for a bundled Glide GIF internal (named so in the tree); called members only. */
package gif.stream;

import androidx.core.util.Consumer;

/**
 * A GIF frame loader: it keeps the frame last delivered to it, and hands frames that are done
 * with to its receiver to be cleared.
 */
public class MediaViewPlaceholder {
    public final Consumer<FlagSettingListener> receiver;
    public FlagSettingListener current;

    public MediaViewPlaceholder(Consumer<FlagSettingListener> receiver) {
        this.receiver = receiver;
    }

    public void deliver(FlagSettingListener frame) {
        current = frame;
    }
}
