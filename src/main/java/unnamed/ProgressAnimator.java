package unnamed;

import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;

/** Moves a charge row's bar to its share of the longest charge (percent), animated. */
public final class ProgressAnimator implements Runnable {
    public final BatteryDetailsFragment.ChargeHistoryAdapter adapter;
    public final BatteryDetailsFragment.ChargeHistoryAdapter.ChargeHistoryViewHolder holder;
    public final long percentage;

    public ProgressAnimator(BatteryDetailsFragment.ChargeHistoryAdapter adapter,
            BatteryDetailsFragment.ChargeHistoryAdapter.ChargeHistoryViewHolder holder, long percentage) {
        this.adapter = adapter;
        this.holder = holder;
        this.percentage = percentage;
    }

    @Override
    public void run() {
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            holder.progressBar.setProgress((int) percentage, true);
        }
    }
}
