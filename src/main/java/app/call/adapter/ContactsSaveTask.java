/*
 * Runs one of two contact save steps. Action 0 inserts the given contacts into the database and
 * then queues ContactsEditActionTask 2 on the main thread, which sends the contacts to the band
 * service and reloads them. Action 1 renumbers the view model's list, compares it with the stored
 * contacts, and then either leaves or asks for confirmation.
 */
package app.call.adapter;

import androidx.fragment.app.FragmentManager;

import app.device.AppContext;

import app.dialog.ConfirmDialogFragment;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import java.util.List;

public final class ContactsSaveTask implements Runnable {

    public final List contacts;
    public final CallContactsEditFragment fragment;
    public final int actionType;

    public ContactsSaveTask(CallContactsEditFragment fragment, List contacts) {
        this.actionType = 1;
        this.fragment = fragment;
        this.contacts = contacts;
    }

    /**
     * This constructor selects action 0, the database insert.
     */
    public ContactsSaveTask(CallContactsEditFragment fragment, List onlyContactEntities, AppDatabase appDatabase) {
        this.actionType = 0;
        this.fragment = fragment;
        this.contacts = onlyContactEntities;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0:
                CallContactsEditFragment fragmentToModify = fragment;
                List onlyContactEntities = contacts;
                // The insert runs on the thread executing this task, and only the follow-up is
                // moved to the main thread.
                AppContext.INSTANCE.getDatabase().activityDao().insertValues(onlyContactEntities);
                AppDatabase.dbHolder.mainThread.execute(new ContactsEditActionTask(fragmentToModify, 2));
                break;
            default:
                CallContactsEditFragment fragmentToSave = fragment;
                List contacts = this.contacts;
                List viewModelContacts = (List) fragmentToSave.viewModel.contacts.getValue();
                // Each entry's order is set to its list position before comparing, so a reordered
                // list counts as changed. For example, three entries at indexes 0 to 2 get orders
                // 0, 1 and 2.
                for (int i = 0; i < viewModelContacts.size(); i++) {
                    ContactEntity contactEntity = (ContactEntity) viewModelContacts.get(i);
                    contactEntity.setOrder(i);
                }

                boolean contactsAreEqual = true;
                // The lists are treated as equal only when their sizes match and each stored
                // contact has some current contact with the same content. The loop stops at the
                // first stored contact without a match.
                if (contacts.size() != viewModelContacts.size()) {
                    contactsAreEqual = false;
                } else {
                    for (Object c1Object : contacts) {
                        ContactEntity c1 = (ContactEntity) c1Object;
                        boolean found = false;
                        for (Object c2Object : viewModelContacts) {
                            ContactEntity c2 = (ContactEntity) c2Object;
                            if (c1.isSameContent(c2)) {
                                found = true;
                            }
                        }
                        if (!found) {
                            contactsAreEqual = false;
                            break;
                        }
                    }
                }
                // Leave directly when nothing changed, otherwise ask for confirmation
                if (contactsAreEqual){
                    fragmentToSave.handleBack();
                } else {
                    FragmentManager fragmentManager = fragmentToSave.getParentFragmentManager();
                    // The check keeps a second confirmation dialog from opening over one that is
                    // already shown.
                    if (ConfirmDialogFragment.isNotShown(fragmentManager)) {
                        ConfirmDialogFragment.newInstance(fragmentToSave).showDialog(fragmentManager);
                    }
                }
        }
    }

}
