/*
 * A list adapter over a menu's non-action items that hides the currently expanded item.
 * findExpandedIndex finds that item by identity, getCount subtracts one for it, and getItem shifts
 * positions at or past it by one. The index is recomputed on construction and on every
 * notifyDataSetChanged, so that call must follow any menu change.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hu.selronia.haylou.hello.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final AppHolder presenter;
    public int expandedPosition = -1;

    public MenuAdapter(AppHolder holder) {
        presenter = holder;
        findExpandedIndex();
    }

    @Override
    public int getCount() {
        int count = this.presenter.menu.getNonActionItems().size();
        if (this.expandedPosition < 0) {
            return count;
        }

        // Example: 5 items with item 2 expanded give 4 rows.
        return --count;
    }

    @Override
    public YearlySleepFragment getItem(int position) {
        ArrayList<YearlySleepFragment> items = this.presenter.menu.getNonActionItems();
        // With expandedPosition 2, positions 0 and 1 map directly and position 2 reads item 3,
        // skipping the expanded item.
        if ((this.expandedPosition >= 0) && (position >= this.expandedPosition)) {
            position +=  1;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = this.presenter.inflater;
            // Recycled views skip inflation, and the layout's root must be a BloodPressureRecord
            // for the cast below.
            convertView = mInflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }

        BloodPressureRecord itemView = (BloodPressureRecord) convertView;
        YearlySleepFragment item = getItem(position);
        itemView.initialize(item, 0);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The index is refreshed before the super call, so observers read counts that match it.
        findExpandedIndex();
        super.notifyDataSetChanged();
    }

    public void findExpandedIndex() {
        final YearlySleepFragment expandedItem = this.presenter.menu.getExpandedItem();
        if (expandedItem != null) {
            final ArrayList<YearlySleepFragment> items = this.presenter.menu.getNonActionItems();
            final int count = items.size();
            for (int i = 0; i < count; i++) {
                // Compares by reference and takes the first match; -1 results when nothing is
                // expanded or the item is absent.
                if (items.get(i) == expandedItem) {
                    this.expandedPosition = i;
                    return;
                }
            }
        }

        this.expandedPosition = -1;
    }
}
