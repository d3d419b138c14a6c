/*
 * Publishes a prepared contacts list to the view model's LiveData. Each actionType value takes the
 * same path, so the value does not change the result.
 */
package app.call.adapter;

import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import java.util.ArrayList;

public final class ContactsListUpdateTask implements Runnable {

    public final CallContactsEditFragment fragment;
    public final ArrayList contacts;
    public final int actionType;

    public ContactsListUpdateTask(CallContactsEditFragment fragment, ArrayList contacts, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 2:
                // A null adapter means the list view is not set up, and the new list is then
                // discarded rather than published.
                if (!(fragment.adapter == null)) {
                    fragment.viewModel.contacts.setValue(contacts);
                }
                break;
            case 1:
                if (!(fragment.adapter == null)) {
                fragment.viewModel.contacts.setValue(contacts);
                }
                break;
            default:
                if (!(fragment.adapter == null)) {
                fragment.viewModel.contacts.setValue(contacts);
                }
        }
    }

}
