/*
 * Adapter for the editable contacts list. It shows the fragment's view-model contacts, or, while
 * the search view is open, only the contacts that pass a filter built from the lower-cased query.
 * Each row binds a contact to a data-binding card, and clicks on the card go to
 * ContactEditViewHolder. The swipe callback reads rows through getItem and uses backupItems while
 * a drag runs during a search. The fragment reference must be set and alive before rows are
 * created or applyFilter is called, since neither checks it.
 */
package app.call.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import app.purchase.ProductFilter;
import app.ui.binding.ValueCardBindingImpl;
import app.ui.binding.ValueCardBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ContactEditAdapter extends ListAdapter {
    // Snapshot of the shown list while an item is dragged during a search.
    public ArrayList backupItems;
    /**
     * Weak link to the owning CallContactsEditFragment, which every method here dereferences
     * directly.
     */
    public WeakReference fragmentRef;

    /**
     * Works out what the list shows from the view model and the search box, then reveals the list
     * if it is not yet visible.
     */
    public static void applyFilter(ContactEditAdapter contactEditAdapter) {
        CallContactsEditFragment callContactsEditFragment = (CallContactsEditFragment) contactEditAdapter.fragmentRef.get();
        // A closed search view counts as an empty query, which selects the unfiltered branch.
        String lowerCase = callContactsEditFragment.isSearchViewOpen() ? callContactsEditFragment.searchView.getQuery().toString().toLowerCase() : "";
        boolean isEmpty = lowerCase.isEmpty();
        ContactsViewModel contactsViewModel = callContactsEditFragment.viewModel;
        if (isEmpty) {
            contactEditAdapter.submitList((List) contactsViewModel.contacts.getValue());
        } else {
            // The stream collects into a new list, so a search never narrows the view model's own
            // list.
            contactEditAdapter.submitList((List) ((List) contactsViewModel.contacts.getValue()).stream().filter(new ProductFilter(lowerCase, 3)).collect(Collectors.toCollection(new com.google.common.math.Com1_2(2))));
        }
        // 0 is View.VISIBLE. A hidden list is revealed, and a ContactsEditActionTask is posted on
        // the fab after the system's long animation duration.
        if (callContactsEditFragment.binding.recyclerView.getVisibility() != 0) {
            callContactsEditFragment.revealList(callContactsEditFragment.binding.recyclerView);
            callContactsEditFragment.binding.fab.postDelayed(new ContactsEditActionTask(callContactsEditFragment, 3), callContactsEditFragment.getResources().getInteger(android.R.integer.config_longAnimTime));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ContactEditViewHolder contactEditViewHolder = (ContactEditViewHolder) recyclerViewHolder;
        // The contact becomes the card's data model. The binding is then marked dirty and notified
        // before the pending-binding calls.
        ContactEntity contactEntity = (ContactEntity) getItem(i);
        ValueCardBindingImpl cardSummaryBinding2 = (ValueCardBindingImpl) contactEditViewHolder.binding;
        cardSummaryBinding2.dataModel = contactEntity;
        // The dirty flag is set while holding the binding's own monitor.
        synchronized (cardSummaryBinding2) {
            cardSummaryBinding2.dirtyFlags |= 1;
        }
        cardSummaryBinding2.notifyPropertyChanged(4);
        cardSummaryBinding2.transient_();
        contactEditViewHolder.binding.extends_();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // Touches the binding classes' static state before inflating.
        int bindingStatic = ValueCardBinding.FLAG_NONE;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.com5_2.throws_;
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // rows itself.
        ValueCardBinding valueCardBinding = (ValueCardBinding) androidx.databinding.lpt6.abstract_(from, R.layout.row_call_contact_edit, viewGroup, false, null);
        valueCardBinding.catch_(((CallContactsEditFragment) this.fragmentRef.get()).getViewLifecycleOwner());
        ContactEditViewHolder contactEditViewHolder = new ContactEditViewHolder(valueCardBinding.d);
        contactEditViewHolder.binding = valueCardBinding;
        // The holder handles card clicks, and those clicks open the edit dialog.
        valueCardBinding.card.setOnClickListener(contactEditViewHolder);
        return contactEditViewHolder;
    }

    /**
     * The item callback decides how submitList diffs the old and new contact lists.
     */
    public ContactEditAdapter(DiffUtil.ItemCallback config) {
        super(config);
    }

    /** The swipe callback reads the contact at a position. */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }
}
