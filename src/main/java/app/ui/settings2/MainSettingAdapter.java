/*
 * List adapter for the main settings screen that shows one row_main_setting row per
 * MainScreenCard. Each row reuses a view from the fragment's cachedRows queue when one is
 * available, and is otherwise inflated. Each row's binding gets the fragment's view lifecycle
 * owner. refreshList pushes the fragment view model's current card list into the adapter.
 * fragmentRef must point to a live MainFragmentSetting before rows are created, since
 * onCreateViewHolder dereferences it directly.
 */
package app.ui.settings2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;

import app.ui.binding.CardButtonBindingImpl;
import app.ui.binding.CardButtonBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.main.MainFragmentSetting;

import app.task2.TaskRunner;

import java.lang.ref.WeakReference;
import java.util.List;

public final class MainSettingAdapter extends ListAdapter<MainScreenCard, AddItemViewHolder> {
    public WeakReference fragmentRef;

    public MainSettingAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the card type, not the position, so it follows the card when rows
        // move.
        return getItem(position).cardType.getId();
    }

    @Override
    public AddItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardButtonBinding rowMainSettingBinding;
        // Reuses a pre-inflated row view when the fragment has one
        View poll = ((MainFragmentSetting) fragmentRef.get()).cachedRows != null ? ((MainFragmentSetting) fragmentRef.get()).cachedRows.poll() : null;
        // poll removes the cached view from the queue, so each cached view is reused at most once.
        // An empty or absent queue falls through to inflating.
        if (poll == null) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
            rowMainSettingBinding = (CardButtonBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_main_setting, parent, false, null);
        } else {
            DataBinderMapperImpl mapper = androidx.databinding.com5_2.throws_;
            rowMainSettingBinding = (CardButtonBinding) androidx.databinding.lpt6.throws_(poll, R.layout.row_main_setting, null);
        }
        rowMainSettingBinding.catch_(((MainFragmentSetting) fragmentRef.get()).getViewLifecycleOwner());
        AddItemViewHolder holder = new AddItemViewHolder(rowMainSettingBinding.d);
        holder.binding = rowMainSettingBinding;
        // The holder itself handles clicks on the row's action button.
        rowMainSettingBinding.actionButton.setOnClickListener( holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(AddItemViewHolder holder, int position) {
        MainScreenCard item = getItem(position);
        // The row binding must be a CardButtonBindingImpl (row_main_setting's), or this cast throws.
        CardButtonBindingImpl binding = (CardButtonBindingImpl) holder.binding;
        // The item is stored, then flag 2 is set under the binding's lock and property 3 is
        // notified, marking the item as changed for this binding.
        binding.contentBinding = item;
        synchronized (binding) {
            binding.mDirtyFlags |= 2;
        }
        binding.notifyPropertyChanged(3);
        binding.transient_();
        holder.binding.extends_();
    }

    public void refreshList() {
        if (fragmentRef != null) {
            if (fragmentRef.get() != null) {
                // Does nothing when the fragment is gone. Otherwise the TaskRunner runs once the
                // new list has been committed.
                submitList((List) ((MainFragmentSetting) fragmentRef.get()).viewModel.cards.getValue(),  new TaskRunner(this, 29));
            }
        }
    }
}
