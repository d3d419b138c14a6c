/*
 * Live-data observer that reacts to a selected string for one of three screens, chosen by kind.
 * Kinds 0 and 1 look up the selected key in the keys array and show the value at the same index in
 * a text field, so both arrays must be parallel. Other kinds take an app chooser result and build
 * a RuleEntry using the id saved on the current back stack entry. They then log the selection, run
 * a DispatchRunnable on the notification database's executor and reset the result.
 */
package app.call.adapter;

import androidx.navigation.NavController;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.ads6.DispatchRunnable;
import app.ui.settings2.GeneralSettingsFragment;

import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

public final class SelectionObserver implements Observer {
    public final int kind;
    /**
     * For kinds 0 and 1, keys and values are string arrays; for other kinds they are a
     * NavController and a MutableLiveData.
     */
    public final Object keys;
    public final AdFragment target;
    public final Object values;

    public SelectionObserver(AdFragment adFragment, Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = adFragment;
        this.keys = obj;
        this.values = obj2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CallSettingsFragment callSettingsFragment = (CallSettingsFragment) this.target;
                String[] strArr = (String[]) this.keys;
                String[] strArr2 = (String[]) this.values;
                String str = (String) obj;
                // A null selection matches no key, so the field stays unchanged. Example: with
                // keys [A,B] and values [x,y], selecting B shows y.
                for (int i = 0; i < strArr.length; i++) {
                    if (strArr[i].equals(str)) {
                        callSettingsFragment.binding.inputText2.setText(strArr2[i]);
                        break;
                    }
                }
                return;
            case 1:
                GeneralSettingsFragment generalSettingsFragment = (GeneralSettingsFragment) this.target;
                String[] strArr3 = (String[]) this.keys;
                String[] strArr4 = (String[]) this.values;
                String str2 = (String) obj;
                // The same lookup as kind 0, written as a search that yields -1 when no key
                // matches.
                int i2 = 0;
                while (true) {
                    if (i2 >= strArr3.length) {
                        i2 = -1;
                        break;
                    } else if (strArr3[i2].equals(str2)) {
                        break;
                    } else {
                        i2++;
                    }
                }
                if (i2 > -1) {
                    generalSettingsFragment.binding.secondInput.setText(strArr4[i2]);
                    return;
                }
                return;
            default:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                NavController navigation = (NavController) this.keys;
                MutableLiveData result = (MutableLiveData) this.values;
                String str3 = (String) obj;
                // The null set after handling comes back through here and is ignored.
                if (str3 != null) {
                    // The primary key is stored as a string in the saved state and parsed here; a
                    // missing or non-numeric value makes parseInt throw.
                    RuleEntry ruleEntry = new RuleEntry(Integer.parseInt((String) navigation.getCurrentBackStackEntry().getSavedStateHandle().get("APP_CHOOSER_RESULT_PRIMARY_KEY")), str3);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", "package: ".concat(str3));
                    bundle.putString("content_type", "notification.add.entry");
                    AppContext.instance.logEvent(bundle, "select_content");
                    NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                    database.getClass();
                    // The database work runs on the executor, off the main thread.
                    NotificationDatabase.dbHolder.secondary.execute(new DispatchRunnable(notificationFragment, database, ruleEntry, 17));
                    // Clear the result so it is handled only once.
                    result.setValue(null);
                    return;
                }
                return;
        }
    }
}
