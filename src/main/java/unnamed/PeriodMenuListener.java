package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.sleep.SleepDailyFragment;

/** The sleep daily row's popup: "details" opens the night's details (or the premium message). */
public final class PeriodMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final SleepDailyFragment.PeriodAdapter.PeriodViewHolder holder;

    public PeriodMenuListener(SleepDailyFragment.PeriodAdapter.PeriodViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_details) {
            holder.openDetails();
            return true;
        }
        return false;
    }
}
