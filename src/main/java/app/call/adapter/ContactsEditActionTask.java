/*
 * Runs one of four follow-up steps of the contacts editor, chosen by actionType. With 2, it asks
 * MiBandIntentService to apply the contacts, passing a package-limited pending intent for the
 * result, and then reloads the view model's contacts on the secondary executor. With 1, it reads
 * the stored contacts and hands them to a main-thread ContactsSaveTask for the unsaved-changes
 * check. With 0, it reapplies the adapter filter, and any other value shows the floating action
 * button when a binding exists.
 */
package app.call.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.device.AppContext;

import compat.PendingIntents;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoHolder;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import java.util.List;

public final class ContactsEditActionTask implements Runnable {

    public final CallContactsEditFragment fragment;
    public final int actionType;

    public ContactsEditActionTask(CallContactsEditFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 2:
                Context context = fragment.getContext();
                Intent intent = androidx.media3.exoplayer.hls.con_2.super_(context, MiBandIntentService.class,
                        "com.example.bandapp.action.SET_CONTACTS");
                intent.setPackage(context.getPackageName());
                // The result intent is pinned to this package. FLAG_UPDATE_CURRENT makes an
                // existing matching pending intent take the new extras.
                Intent pendingIntent = new Intent("com.example.bandapp.action.SET_CONTACTS_RESULT");
                pendingIntent.setPackage(context.getPackageName());
                intent.putExtra("com.example.bandapp.extra.PENDING_INTENT",
                        PendingIntents.create(context, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT));
                MiBandIntentService.startService(context, intent);
                AppDatabase.dbHolder.secondary.submit(new LoadContactsTask(fragment.viewModel, 1));
                break;
            case 1:
                CallContactsEditFragment fragmentToSave = fragment;
                // The database is read on the thread running this task, and only the comparison
                // moves to the main-thread executor.
                List savedContacts = AppContext.INSTANCE.getDatabase().activityDao().getContacts();
                AppDatabase.dbHolder.mainThread.execute(new ContactsSaveTask(fragmentToSave, savedContacts));
                break;
            case 0:
                ContactEditAdapter.applyFilter(fragment.adapter);
                break;
            default:
                DaoHolder binding = fragment.binding;
                if (!(binding == null)) {
                    binding.fab.show();
                }
        }
    }

}
