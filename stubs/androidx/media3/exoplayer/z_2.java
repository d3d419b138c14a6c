/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

/** A source of the list: its uid (default_), the ids of its current periods (extends_) and its first window's index (finally_). */
public final class z_2 {
    public final Object default_;
    public final List extends_ = new ArrayList();
    public int finally_;

    public z_2(Object uid) {
        this.default_ = uid;
    }
}
