/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Spies on the window manager's root views: whether it is closed (final_), and the roots added since. */
public final class e_2 {
    public final AtomicBoolean final_ = new AtomicBoolean();
    public final List<View> roots = new ArrayList<>();
}
