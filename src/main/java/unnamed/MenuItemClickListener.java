package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.step.StepDailyFragment;

/** The steps daily row's popup: "details" opens the day's details (or the locked-feature message). */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final StepDailyFragment.DailyAdapter.ItemViewHolder holder;

    public MenuItemClickListener(StepDailyFragment.DailyAdapter.ItemViewHolder holder) {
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
