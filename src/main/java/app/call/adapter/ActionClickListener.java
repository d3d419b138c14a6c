/*
 * Click handler used as a snackbar action, with its behaviour set by the constructor that built
 * it. Kind 0 reinserts a removed contact into the contacts live data at its saved index. Kind 1
 * passes a battery entry and its position to a DatabaseTask, which runs on the database holder's
 * secondary executor. The adapter, item and position are fixed at construction, and onClick only
 * reads them.
 */
package app.call.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;
import app.ui.settings2.BatteryDetailsAdapter;
import app.ui.settings2.DatabaseTask;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

import java.util.ArrayList;
import java.util.Collection;

public final class ActionClickListener implements View.OnClickListener {
    public final Object item;
    public final int kind;
    public final int position;
    public final RecyclerView.Adapter target;

    /**
     * Kind 1 constructor: the battery adapter, the entry and its index; onClick then takes the
     * default branch.
     */
    public ActionClickListener(BatteryDetailsAdapter batteryDetailsAdapter, BatteryEntity batteryEntity, int i) {
        this.kind = 1;
        this.target = batteryDetailsAdapter;
        this.item = batteryEntity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Undo: put the removed contact back at its former position.
                ContactEditAdapter contactEditAdapter = (ContactEditAdapter) this.target;
                // The current list is copied instead of changed in place, so the live data
                // receives a new list instance. The fragment must still be reachable through the
                // weak reference.
                ArrayList arrayList = new ArrayList((Collection) ((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).viewModel.contacts.getValue());
                // Inserting at the saved index shifts later contacts right by one. For example,
                // restoring C at 2 in [A,B,D] gives [A,B,C,D]. The index must lie in 0..size, or
                // add throws.
                arrayList.add(this.position, (ContactEntity) this.item);
                ((CallContactsEditFragment) contactEditAdapter.fragmentRef.get()).viewModel.contacts.setValue(arrayList);
                return;
            default:
                // The result of getDatabase is discarded; the call is made before the static
                // holder's executor is read, and the task then runs off the main thread.
                AppContext.instance.getDatabase().getClass();
                AppDatabase.dbHolder.secondary.execute(new DatabaseTask(this, (BatteryEntity) this.item, this.position));
                return;
        }
    }

    /**
     * Kind 0 constructor. It receives the removed contact and the index that contact held in the
     * full list.
     */
    public ActionClickListener(ContactEditAdapter contactEditAdapter, int i, ContactEntity contactEntity) {
        this.kind = 0;
        this.target = contactEditAdapter;
        this.position = i;
        this.item = contactEntity;
    }
}
