package app.call.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.device.AppContext;
import hu.selronia.tibowa.R;

@RunWith(RobolectricTestRunner.class)
public class NameOrderViewModelProviderTest
{
    @Test
    public void theScreensProviderBuildsTheViewModelWithTheApplicationAndItLoadsTheStoredOrder()
    {
        AppContext app = AppContext.instance;
        // the settings store binds Room's invalidation service (declared in the manifest): Robolectric runs the real one
        ComponentName room = new ComponentName(app, MultiInstanceInvalidationService.class);
        IBinder binder = Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent().setComponent(room));
        shadowOf(app).setComponentNameAndServiceForBindService(room, binder);
        app.getPreferences().putString("pref_call_contacts_name_order", "LAST_NAME");
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        NameOrderViewModel viewModel = new ViewModelProvider(activity).get(NameOrderViewModel.class);
        viewModel.refresh();

        assertEquals("LAST_NAME", viewModel.nameOrder.getValue());
        assertEquals(R.id.nameOrderLastNameRadioButton, (int) viewModel.nameOrderCheckedId.getValue());
    }
}
