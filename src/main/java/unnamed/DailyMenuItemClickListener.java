package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.pulse.PulseDailyFragment;

/** The heart rate daily row's popup: "details" opens the day's details (or the premium message). */
public final class DailyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final PulseDailyFragment.DailyAdapter.DailyItemHolder holder;

    public DailyMenuItemClickListener(PulseDailyFragment.DailyAdapter.DailyItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_details) {
            holder.openDetailsOrPurchase();
            return true;
        }
        return false;
    }
}
