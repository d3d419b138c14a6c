/*
 * Drag and swipe handling for two reorderable lists, selected by kind: 0 is the call contacts
 * editor, and other values are the main screen card settings. A drag swaps entries in the view
 * model's list in place and notifies the adapter. When the drag ends, clearView publishes a fresh
 * copy of that list. A swipe removes the entry, publishes the shorter list and shows an undo
 * snackbar. For contacts during a search, onSelectedChanged snapshots the filtered list into
 * backupItems so that onMove can map filtered positions to full-list ones, and clearView then
 * drops the snapshot.
 */
package app.call.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.settings2.AddItemViewHolder;
import app.ui.settings2.MainScreenCard;
import app.ui.settings2.MainSettingAdapter;
import app.ui.settings2.MoveItemClickListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.ui.main.MainFragmentSetting;
import hu.selronia.tibowa.uimanager.SwipeBackgroundCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ContactsSwipeCallback extends SwipeBackgroundCallback {
    // 0: call contacts editor, otherwise: main screen settings
    public final int kind;
    public final AdFragment owner;

    /**
     * For kind 0 the owner must be a CallContactsEditFragment; for other kinds it must be a
     * MainFragmentSetting. A fixed 0 is passed to the base callback.
     */
    public ContactsSwipeCallback(AdFragment adFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = adFragment;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder recyclerViewHolder, RecyclerView.ViewHolder recyclerViewHolder2) {
        switch (this.kind) {
            case 0:
                // The view model's list is swapped in place without setValue during the drag;
                // clearView publishes it once the drag ends.
                ContactEditAdapter contactEditAdapter = (ContactEditAdapter) recyclerView.getAdapter();
                int bindingAdapterPosition = recyclerViewHolder.getBindingAdapterPosition();
                int bindingAdapterPosition2 = recyclerViewHolder2.getBindingAdapterPosition();
                List list = (List) ((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).viewModel.contacts.getValue();
                if (((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).isSearchViewOpen()) {
                    // While filtering, adapter positions refer to the filtered list; map them to the full list.
                    ContactEntity contactEntity = (ContactEntity) contactEditAdapter.backupItems.get(bindingAdapterPosition);
                    ContactEntity contactEntity2 = (ContactEntity) contactEditAdapter.backupItems.get(bindingAdapterPosition2);
                    // Both indexes start as the filtered positions and are replaced by the
                    // full-list indexes found with equals. For example, with filtered [C,E] over
                    // full [A,C,D,E], a drag from 0 to 1 finds C at 1 and E at 3, so the full list
                    // swaps 1 and 3, giving [A,E,D,C].
                    int i = bindingAdapterPosition;
                    int i2 = bindingAdapterPosition2;
                    for (int i3 = 0; i3 < list.size(); i3++) {
                        ContactEntity contactEntity3 = (ContactEntity) list.get(i3);
                        if (contactEntity3.equals(contactEntity)) {
                            i = i3;
                        }
                        if (contactEntity3.equals(contactEntity2)) {
                            i2 = i3;
                        }
                    }
                    // The snapshot is swapped as well, so the next move in the same drag reads the
                    // contacts at their current filtered positions.
                    Collections.swap(contactEditAdapter.backupItems, bindingAdapterPosition, bindingAdapterPosition2);
                    Collections.swap(list, i, i2);
                } else {
                    Collections.swap(list, bindingAdapterPosition, bindingAdapterPosition2);
                }
                // Returning true tells ItemTouchHelper that the move was accepted.
                contactEditAdapter.notifyItemMoved(bindingAdapterPosition, bindingAdapterPosition2);
                return true;
            default:
                // A card whose visible value is false refuses to be a drop target.
                if (!((Boolean) ((AddItemViewHolder) recyclerViewHolder2).binding.contentBinding.visible.getValue()).booleanValue()) {
                    return false;
                }
                MainSettingAdapter mainSettingAdapter = ((MainFragmentSetting) this.owner).adapter;
                int bindingAdapterPosition3 = recyclerViewHolder.getBindingAdapterPosition();
                int bindingAdapterPosition4 = recyclerViewHolder2.getBindingAdapterPosition();
                // Card settings have no search mode, so adapter positions index the cards list
                // directly.
                Collections.swap((List) ((MainFragmentSetting) mainSettingAdapter.fragmentRef.get()).viewModel.cards.getValue(), bindingAdapterPosition3, bindingAdapterPosition4);
                mainSettingAdapter.notifyItemMoved(bindingAdapterPosition3, bindingAdapterPosition4);
                return true;
        }
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder recyclerViewHolder) {
        switch (this.kind) {
            case 0:
                super.clearView(recyclerView, recyclerViewHolder);
                CallContactsEditFragment callContactsEditFragment = (CallContactsEditFragment) this.owner;
                // During a search, the adapter's list is replaced by null, and the runnable runs
                // once that commit completes. The snapshot is discarded because the drag is over.
                if (callContactsEditFragment.isSearchViewOpen()) {
                    callContactsEditFragment.adapter.submitList(null, new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 12));
                    callContactsEditFragment.adapter.backupItems = null;
                    return;
                }
                // Copying into a new ArrayList publishes a new list instance rather than the one
                // already reordered in place.
                callContactsEditFragment.viewModel.contacts.setValue(new ArrayList((Collection) callContactsEditFragment.viewModel.contacts.getValue()));
                return;
            default:
                super.clearView(recyclerView, recyclerViewHolder);
                MainFragmentSetting mainFragmentSetting = (MainFragmentSetting) this.owner;
                // The reordered cards are republished in the same way.
                mainFragmentSetting.viewModel.cards.setValue(new ArrayList((Collection) mainFragmentSetting.viewModel.cards.getValue()));
                return;
        }
    }

    /**
     * Only kind 1 checks the card: a card whose visible value is false gets no drag directions.
     */
    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder recyclerViewHolder) {
        switch (this.kind) {
            case 1:
                if (((Boolean) ((AddItemViewHolder) recyclerViewHolder).binding.contentBinding.visible.getValue()).booleanValue()) {
                    return super.getDragDirs(recyclerView, recyclerViewHolder);
                }
                return 0;
            default:
                return super.getDragDirs(recyclerView, recyclerViewHolder);
        }
    }

    /**
     * The same rule applies to swiping: a card whose visible value is false cannot be swiped.
     */
    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder recyclerViewHolder) {
        switch (this.kind) {
            case 1:
                if (((Boolean) ((AddItemViewHolder) recyclerViewHolder).binding.contentBinding.visible.getValue()).booleanValue()) {
                    return super.getSwipeDirs(recyclerView, recyclerViewHolder);
                }
                return 0;
            default:
                return super.getSwipeDirs(recyclerView, recyclerViewHolder);
        }
    }

    /**
     * For contacts, each selection change either snapshots the adapter's current filtered list,
     * while a search is open, or clears the snapshot. ItemTouchHelper calls this when a drag
     * starts and again, with a null holder, when it ends.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        switch (this.kind) {
            case 0:
                super.onSelectedChanged(recyclerViewHolder, i);
                CallContactsEditFragment callContactsEditFragment = (CallContactsEditFragment) this.owner;
                if (callContactsEditFragment.isSearchViewOpen()) {
                    callContactsEditFragment.adapter.backupItems = new ArrayList(callContactsEditFragment.adapter.getCurrentList());
                    return;
                } else {
                    callContactsEditFragment.adapter.backupItems = null;
                    return;
                }
            default:
                super.onSelectedChanged(recyclerViewHolder, i);
                return;
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder recyclerViewHolder) {
        switch (this.kind) {
            case 0:
                ContactEditAdapter contactEditAdapter = ((CallContactsEditFragment) this.owner).adapter;
                // During a search, this filtered-list position is replaced by the contact's index
                // in the full list, so the undo listener reinserts the contact there.
                int bindingAdapterPosition = recyclerViewHolder.getBindingAdapterPosition();
                // Nothing happens if the fragment has already been collected.
                if (contactEditAdapter.fragmentRef.get() != null) {
                    ArrayList arrayList = new ArrayList((Collection) ((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).viewModel.contacts.getValue());
                    ContactEntity contactEntity = null;
                    if (((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).isSearchViewOpen()) {
                        // Example: with filtered [C,E] over full [A,C,D,E], swiping row 1 takes E,
                        // finds it at 3, removes it and keeps 3.
                        contactEntity = (ContactEntity) contactEditAdapter.getItem(bindingAdapterPosition);
                        for (int i = 0; i < arrayList.size(); i++) {
                            ContactEntity contactEntity2 = (ContactEntity) arrayList.get(i);
                            if (contactEntity2.equals(contactEntity)) {
                                // remove(Object) drops the first equal element. Because the loop
                                // stops at its first match, that element is the one at i.
                                arrayList.remove(contactEntity2);
                                bindingAdapterPosition = i;
                                break;
                            }
                        }
                    } else {
                        contactEntity = (ContactEntity) arrayList.remove(bindingAdapterPosition);
                    }
                    ((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).viewModel.contacts.setValue(arrayList);
                    // Duration 0 is Snackbar.LENGTH_LONG. The undo listener receives the removed
                    // contact and its full-list index.
                    com.google.android.material.snackbar.Snackbar.make(((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).binding.coordinator, R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new ActionClickListener(contactEditAdapter, bindingAdapterPosition, contactEntity)).show();
                    return;
                }
                return;
            default:
                MainSettingAdapter mainSettingAdapter = ((MainFragmentSetting) this.owner).adapter;
                int bindingAdapterPosition2 = recyclerViewHolder.getBindingAdapterPosition();
                if (mainSettingAdapter.fragmentRef.get() != null) {
                    ArrayList arrayList2 = new ArrayList((Collection) ((MainFragmentSetting) mainSettingAdapter.fragmentRef.get()).viewModel.cards.getValue());
                    // MoveItemClickListener receives both the appended disabled copy and the
                    // original card with its former index.
                    MainScreenCard mainScreenCard = (MainScreenCard) arrayList2.remove(bindingAdapterPosition2);
                    // The swiped card goes to the end of the list as a disabled copy.
                    MainScreenCard mainScreenCard2 = new MainScreenCard(mainScreenCard.cardType);
                    mainScreenCard2.visible.setValue(Boolean.FALSE);
                    arrayList2.add(mainScreenCard2);
                    ((MainFragmentSetting) mainSettingAdapter.fragmentRef.get()).viewModel.cards.setValue(arrayList2);
                    com.google.android.material.snackbar.Snackbar.make(((MainFragmentSetting) mainSettingAdapter.fragmentRef.get()).binding.coordinator, R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new MoveItemClickListener(mainSettingAdapter, mainScreenCard2, bindingAdapterPosition2, mainScreenCard)).show();
                    return;
                }
                return;
        }
    }
}
