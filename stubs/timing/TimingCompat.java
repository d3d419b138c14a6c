/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package timing;

import android.os.Build;

/** The platform level the timing code reads. */
public final class TimingCompat {
    public static final int LEVEL = Build.VERSION.SDK_INT;

    private TimingCompat() {
    }
}
