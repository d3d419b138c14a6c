package app.call.adapter;

import static org.junit.Assert.assertEquals;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.device.AppContext;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

@RunWith(RobolectricTestRunner.class)
public class NameOrderViewModelProviderTest
{
    @Test
    public void theScreensProviderBuildsTheViewModelWithTheApplicationAndItLoadsTheStoredOrder()
    {
        AppContext app = AppContext.instance;
        InvalidationServiceBinding.bind(app);
        app.getPreferences().putString("pref_call_contacts_name_order", "LAST_NAME");
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        NameOrderViewModel viewModel = new ViewModelProvider(activity).get(NameOrderViewModel.class);
        viewModel.refresh();

        assertEquals("LAST_NAME", viewModel.nameOrder.getValue());
        assertEquals(R.id.nameOrderLastNameRadioButton, (int) viewModel.nameOrderCheckedId.getValue());
    }
}
