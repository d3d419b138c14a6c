package hu.selronia.haylou.hello.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.time.LocalDate;
import java.time.ZoneId;

import app.device.AppContext;
import app.ui.settings.ExportDataFragment;
import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.export.ExportMainFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;
import hu.selronia.haylou.hello.ui.touch.BottomSheetTouchSettingDialogFragment;
import hu.selronia.haylou.hello.ui.touch.TouchMainFragment;
import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.ui.dialog.InfoDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The older pages opened from the started program: each is put into the main navigation graph as a
 * destination (the graph does not name them yet) and opened through the main activity's controller.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderPagesJobsTest {

    private MainActivity activity;

    private Fragment open(Class<? extends Fragment> page, Bundle args) {
        Application app = RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int id = View.generateViewId();
        addDestination(id, page);
        activity.navHostFragment.getNavController().navigate(id, args);
        shadowOf(Looper.getMainLooper()).idle();
        return find(page);
    }

    private void addDestination(int id, Class<? extends Fragment> page) {
        NavController nav = activity.navHostFragment.getNavController();
        if (DialogFragment.class.isAssignableFrom(page)) {
            DialogFragmentNavigator.Destination destination =
                    nav.getNavigatorProvider().getNavigator(DialogFragmentNavigator.class).createDestination();
            destination.setId(id);
            destination.setClassName(page.getName());
            nav.getGraph().addDestination(destination);
        } else {
            FragmentNavigator.Destination destination =
                    nav.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
            destination.setId(id);
            destination.setClassName(page.getName());
            nav.getGraph().addDestination(destination);
        }
    }

    private Fragment find(Class<? extends Fragment> page) {
        for (Fragment f : activity.navHostFragment.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void theTouchPagesSettingsItemOpensTheDetectionTimeSheet() {
        TouchMainFragment page = (TouchMainFragment) open(TouchMainFragment.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(page.getString(R.string.touch_tab_function), page.binding.tabLayout.getTabAt(0).getText().toString());
        addDestination(R.id.navigation_bottom_touch_setting, BottomSheetTouchSettingDialogFragment.class);

        assertTrue(page.pagerAdapter.functionFragment.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_touch_setting)));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(find(BottomSheetTouchSettingDialogFragment.class));
    }

    @Test
    public void aPickedDayIsExportedToTheChosenDocument() {
        ExportMainFragment page = (ExportMainFragment) open(ExportMainFragment.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ExportDataFragment data = (ExportDataFragment) page.pagerAdapter.dataFragment.get();
        long day = LocalDate.of(2024, 3, 5).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

        // the date picker's answer for the activity row, as the picker hands it back
        data.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE", day));
        data.binding.thirdButton.performClick();

        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(create);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("2024-03-05_activity.csv", create.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void theInfoDialogFillsInTheAppName() {
        Bundle args = new Bundle();
        args.putInt("message", R.string.intro_privacy_disclaimer);
        InfoDialogFragment dialog = (InfoDialogFragment) open(InfoDialogFragment.class, args);

        assertTrue(dialog.getDialog().isShowing());
        String message = ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith(activity.getString(R.string.app_name) + " keeps"));
        assertFalse(message, message.contains("<"));
    }

    @Test
    public void theHeartRateSheetSavesTheChosenModeAndTellsThePage() {
        BottomSheetPulseSettingDialogFragment sheet =
                (BottomSheetPulseSettingDialogFragment) open(BottomSheetPulseSettingDialogFragment.class, null);
        assertEquals(R.id.radio_button_pulse_off, sheet.binding.toggleGroup.getCheckedButtonId());

        sheet.binding.toggleGroup.check(R.id.radio_button_pulse_timed);
        sheet.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("TIMED", AppContext.instance.getPreferences().getPulseMode());
        assertEquals(Boolean.TRUE, activity.navHostFragment.getNavController().getCurrentBackStackEntry()
                .getSavedStateHandle().get("pulse_setting_values_changed"));
    }
}
