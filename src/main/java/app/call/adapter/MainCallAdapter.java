/*
 * Adapter for the contacts shown on the call screen. Each row binds a contact to a text card, and
 * tapping a card is forwarded by MainCallViewHolder to the parent call screen. The fragment
 * reference must point to a live CallContactsFragment before rows are created, since
 * onCreateViewHolder dereferences it directly.
 */
package app.call.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.CardSummaryBinding;
import app.ui.binding.TextCardBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ContactEntity;

import java.lang.ref.WeakReference;

public final class MainCallAdapter extends ListAdapter {
    public WeakReference fragmentRef;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        MainCallViewHolder mainCallViewHolder = (MainCallViewHolder) recyclerViewHolder;
        // The contact is set on the card, the binding is marked dirty under its own lock and
        // notified, and then a single pending-binding call follows.
        ContactEntity contactEntity = (ContactEntity) getItem(i);
        CardSummaryBinding cardSummaryBinding = (CardSummaryBinding) mainCallViewHolder.binding;
        cardSummaryBinding.viewModel = contactEntity;
        synchronized (cardSummaryBinding) {
            cardSummaryBinding.mBindingFlags |= 1;
        }
        cardSummaryBinding.notifyPropertyChanged(4);
        cardSummaryBinding.transient_();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Touches the binding classes' static state before inflating.
        int bindingStatic = TextCardBinding.ZERO_ID;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.com5_2.throws_;
        // The row is inflated without attaching it to the parent, because RecyclerView adds rows
        // itself.
        TextCardBinding textCardBinding = (TextCardBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_call_contact, viewGroup, false, null);
        textCardBinding.catch_(((CallContactsFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        MainCallViewHolder mainCallViewHolder = new MainCallViewHolder(textCardBinding.d);
        mainCallViewHolder.binding = textCardBinding;
        // The holder handles clicks on the card root.
        textCardBinding.cardRoot.setOnClickListener(mainCallViewHolder);
        return mainCallViewHolder;
    }

    /**
     * The item callback drives diffing when a list is submitted.
     */
    public MainCallAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }
}
