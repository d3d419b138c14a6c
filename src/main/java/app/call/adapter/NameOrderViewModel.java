/*
 * Loads the contacts name order setting for a selection screen. nameOrder holds the stored
 * preference string, and nameOrderCheckedId holds the radio button id that matches it.
 */
package app.call.adapter;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class NameOrderViewModel extends ApplicationViewModel {

    /**
     * It uses the same preference key and values that the contact picker reads to build display
     * names.
     */
    public final MutableLiveData<String> nameOrder = new MutableLiveData<>();
    public final MutableLiveData<Integer> nameOrderCheckedId = new MutableLiveData<>();

    public NameOrderViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle savedInstanceState) {
        AppPreferences preferences = AppContext.INSTANCE.getPreferences();
        nameOrder.setValue(preferences.getString("pref_call_contacts_name_order", "DEFAULT"));
        // "DEFAULT" and any unrecognised stored value both select the default radio button.
        switch (nameOrder.getValue()) {
            case "FIRST_NAME":
                nameOrderCheckedId.setValue(R.id.nameOrderFirstNameRadioButton);
                break;
            case "LAST_NAME":
                nameOrderCheckedId.setValue(R.id.nameOrderLastNameRadioButton);
                break;
            case "DEFAULT":
            default:
                nameOrderCheckedId.setValue(R.id.nameOrderDefaultRadioButton);
                break;
        }
    }

}
