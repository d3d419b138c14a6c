/*
 * List adapter for one of the shortcut menu's two lists of WatchShortcutType items, each row
 * inflated from row_device_setting_menu. isMainList tells rows which list they belong to. A weak
 * reference to ShortcutMenuFragment lets the adapter reach the fragment's view model and save
 * method without keeping the fragment alive. submitItems hands over a copy of a list and, once it
 * is committed, schedules a decoration redraw through AdapterRefreshTask. onListChanged asks the
 * fragment to save the shortcuts.
 */
package app.ui.settings2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;

import app.device.WatchShortcutType;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.IconButtonBindingImpl;
import ui.bloodoxygen.BloodOxygenDiffCallback;

import hu.selronia.haylou.hello.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MenuItemAdapter extends ListAdapter<WatchShortcutType, MenuItemViewHolder> {
    public final boolean isMainList;
    public final WeakReference fragmentRef;

    public MenuItemAdapter(ShortcutMenuFragment fragment, boolean isMainList) {
        super(new BloodOxygenDiffCallback(10));
        this.fragmentRef = new WeakReference(fragment);
        this.isMainList = isMainList;
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int id = R.layout.row_device_setting_menu;
        DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
        ActionCardBinding actionCardBinding = (ActionCardBinding) androidx.databinding.lpt6.abstract_(from, id, viewGroup, false, null);
        // The fragment is dereferenced directly, so rows must only be created while it is alive.
        actionCardBinding.catch_( ((ShortcutMenuFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        return new MenuItemViewHolder(this, actionCardBinding);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        Reference reference = this.fragmentRef;
        // Binding is skipped when the fragment is gone or the position is negative, such as
        // RecyclerView's NO_POSITION (-1).
        if (reference == null || reference.get() == null || position <= -1) {
            return;
        }
        WatchShortcutType item = getItem(position);
        ActionCardBinding actionCardBinding = holder.binding;
        boolean isMainList = holder.owner.isMainList;
        IconButtonBindingImpl iconButtonBindingImpl = (IconButtonBindingImpl) actionCardBinding;
        // The row's pending field takes isMainList, flag 4 is marked dirty and property 8
        // notified, so the binding sees which list the row is in.
        iconButtonBindingImpl.pending = isMainList;
        synchronized (iconButtonBindingImpl) {
            iconButtonBindingImpl.mDirtyFlags |= 4;
        }
        iconButtonBindingImpl.notifyPropertyChanged(8);
        iconButtonBindingImpl.transient_();
        holder.binding.bindItem(item);
        holder.binding.extends_();
    }

    public void submitItems(List list) {
        Reference reference = this.fragmentRef;
        if (reference == null || reference.get() == null) {
            return;
        }
        // Copying gives ListAdapter a new list object each time. A list that was edited in place
        // and submitted again as the same object would be ignored as unchanged.
        submitList(new ArrayList(list), new AdapterRefreshTask(this, 0));
    }

    public void onListChanged() {
        Reference reference = this.fragmentRef;
        if (reference == null || reference.get() == null) {
            return;
        }
        // Saving happens only while the fragment is still alive.
        ShortcutMenuFragment.saveShortcuts((ShortcutMenuFragment) reference.get());
    }
}
