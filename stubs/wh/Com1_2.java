// Stand-in for a bundled SDK's handler holder (not in the tree): the main-thread Handler on which
// that SDK posts its runnables.
package wh;

import android.os.Handler;
import android.os.Looper;

public class Com1_2 {
    public final Handler final_ = new Handler(Looper.getMainLooper());
}
