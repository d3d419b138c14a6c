package tasks;

import app.pulse.DailyPulseAdapter;
import app.pulse.DailyPulseAdViewHolder;

import hu.selronia.tibowa.ui.AdFragment;

/**
 * Posted on a list row's view, told apart by kind: 10 fills the ad row of the daily pulse list
 * with a native ad from the adapter's fragment.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object holder;

    public PostedTask(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void run() {
        DailyPulseAdapter adapter = (DailyPulseAdapter) this.target;
        DailyPulseAdViewHolder adHolder = (DailyPulseAdViewHolder) this.holder;
        // Once the fragment is gone the row stays empty.
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            ((AdFragment) adapter.fragmentRef.get()).loadNative(false, true, adHolder.container);
        }
    }
}
