/* Stand-in for a bundled Media3 internal (its platform facts, named so in the tree); called members only. */
package json.writer;

import android.os.Build;

public final class Platform {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
