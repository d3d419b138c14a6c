/*
 * Runnable for the database executor that reads the contacts through the database's DAO and posts
 * them into a ContactsViewModel. The value is posted rather than set because run executes off the
 * main thread.
 */
package app.call.adapter;

import app.device.AppContext;

public final class LoadContactsTask implements Runnable {
    public final int kind;
    public final ContactsViewModel viewModel;

    public LoadContactsTask(ContactsViewModel contactsViewModel, int i) {
        this.kind = i;
        this.viewModel = contactsViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ContactsViewModel contactsViewModel = this.viewModel;
                // postValue hands the list to the main thread. If several posts come before
                // dispatch, only the last one is delivered.
                contactsViewModel.contacts.postValue(AppContext.instance.getDatabase().activityDao().getContacts());
                return;
            default:
                ContactsViewModel contactsViewModel2 = this.viewModel;
                contactsViewModel2.getClass();
                contactsViewModel2.contacts.postValue(AppContext.instance.getDatabase().activityDao().getContacts());
                return;
        }
    }
}
