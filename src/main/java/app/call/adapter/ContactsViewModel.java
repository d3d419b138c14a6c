/*
 * Holds the call contacts as live data for the contact screens. The list is filled once from the
 * database by a LoadContactsTask on the secondary executor, which posts the result back.
 */
package app.call.adapter;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.ApplicationViewModel;

import java.util.List;

public class ContactsViewModel extends ApplicationViewModel {
    public final MutableLiveData<List<ContactEntity>> contacts = new MutableLiveData<>();

    public ContactsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle bundle) {
        // Load only once, while the live data has no value yet.
        if (!this.contacts.isInitialized()) {
            AppContext.instance.getDatabase().getClass();
            // The task posts its result, so the value arrives later on the main thread, and
            // getValue returns null until then.
            AppDatabase.dbHolder.secondary.submit(new LoadContactsTask(this, 0));
        }
    }
}
