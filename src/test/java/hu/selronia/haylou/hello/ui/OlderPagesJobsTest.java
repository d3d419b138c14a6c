package hu.selronia.haylou.hello.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.ZoneId;

import app.bloodpressure.ReadingViewHolder;
import app.device.AppContext;
import app.device.DefaultCaches;
import app.device.DeviceCapabilities;
import app.ui.AppPagesJobsTest;
import app.ui.settings.ExportDataFragment;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.export.ExportMainFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.StartedApp;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;
import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.VitalsDaoAction;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMainFragment;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.haylou.hello.ui.touch.BottomSheetTouchSettingDialogFragment;
import hu.selronia.haylou.hello.ui.touch.TouchMainFragment;
import testutil.HealthDb;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The older pages opened from the started program: no control of the built program opens these pages, so each is
 * put into the main navigation graph as a destination and opened through the main activity's controller; what they
 * open in turn, they open through the graph.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderPagesJobsTest {

    private MainActivity activity;

    private Fragment open(Class<? extends Fragment> page, Bundle args) {
        activity = StartedApp.launch();
        return show(page, args);
    }

    private Fragment show(Class<? extends Fragment> page, Bundle args) {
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
        assertEquals(page.getString(R.string.touch_tab_setting), page.binding.tabLayout.getTabAt(2).getText().toString());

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
        hu.selronia.tibowa.db.DataDao dao = AppContext.instance.getDatabase().activityDao();
        androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new hu.selronia.tibowa.db.BatchDaoAction(dao,
                java.util.Arrays.asList(new hu.selronia.tibowa.db.ActivityEntity(day + 9 * 3600_000L, 2024, 10, 3, 5, 9, 0, 500, 2500, 20000)), 5));

        // a tap on the activity row's date field opens the date picker, titled with the field's hint
        data.binding.secondInput.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) data.getParentFragmentManager().findFragmentByTag("com9");
        assertEquals(data.binding.secondInput.getHint().toString(),
                picker.requireArguments().getString("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLLE"));
        picker.dismiss();
        // the date picker's answer for the activity row, as the picker hands it back
        data.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE", day));
        data.binding.thirdButton.performClick();

        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(create);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("2024-03-05_activity.csv", create.getStringExtra(Intent.EXTRA_TITLE));

        // the document picked: the day's rows under the header, distance in the stored unit (metric: km)
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "activity.csv");
        data.onActivityResult(10, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Time, Steps, Distance(km), Calories (kcal)", readFirstLine(file));
    }

    @Test
    public void eachExportCardsDateFieldAndButtonServeItsOwnData() {
        activity = StartedApp.launch();
        // a paired watch with an SpO2 sensor, so the page shows its blood oxygen card
        DeviceCapabilities before = DefaultCaches.DEFAULTS.device;
        DefaultCaches.DEFAULTS.device = (DeviceCapabilities) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {DeviceCapabilities.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? method.getName().equals("hasSpo2") || method.getName().equals("hasBloodOxygen")
                                : method.getReturnType() == int.class ? 0 : null);
        try {
            ExportMainFragment page = (ExportMainFragment) show(ExportMainFragment.class, null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            ExportDataFragment data = (ExportDataFragment) page.pagerAdapter.dataFragment.get();
            // the pickers' answers: activity March 5, sleep 6, pulse 7, blood oxygen 8, workout 9
            for (int code = 1; code <= 5; code++) {
                long day = LocalDate.of(2024, 3, 4 + code).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                data.onActivityResult(code, Activity.RESULT_OK,
                        new Intent().putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE", day));
            }
            shadowOf(Looper.getMainLooper()).idle();

            // each card: its date field (third view) shows the card's day and opens the picker titled with the card's data
            // and answering for it (codes 1 to 5: activity, sleep, pulse, blood oxygen, workout), its button (fourth view)
            // reads Export and exports that data
            int[] cards = {R.id.export_activity_card, R.id.export_blood_oxygen_card, R.id.export_pulse_card,
                    R.id.export_sleep_card, R.id.export_workout_card};
            StringBuilder seen = new StringBuilder();
            for (int card : cards) {
                ViewGroup views = (ViewGroup) ((ViewGroup) data.requireView().findViewById(card)).getChildAt(0);
                seen.append(((TextView) views.getChildAt(2)).getText()).append(": ")
                        .append(tap(data, views.getChildAt(2))).append(", ").append(((TextView) views.getChildAt(3)).getText())
                        .append(": ").append(tap(data, views.getChildAt(3))).append("\n");
            }
            assertEquals("3/5/24: picker Activity 1, Export: export 2024-03-05_activity.csv\n"
                    + "3/8/24: picker Blood oxygen 4, Export: export 2024-03-08_blood_oxygen.csv\n"
                    + "3/7/24: picker Pulse 3, Export: export 2024-03-07_pulse.csv\n"
                    + "3/6/24: picker Sleep 2, Export: export 2024-03-06_sleep.csv\n"
                    + "3/9/24: picker Workout 5, Export: export 2024-03-09_workout.csv\n", seen.toString());
        } finally {
            DefaultCaches.DEFAULTS.device = before;
        }
    }

    /** What a tap on the export page brings up: the date picker (title, request code) or the create-document page. */
    private String tap(ExportDataFragment data, View view) {
        try {
            view.performClick();
        } catch (RuntimeException e) {
            return e.getClass().getSimpleName();
        }
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) data.getParentFragmentManager().findFragmentByTag("com9");
        if (picker != null) {
            Bundle args = picker.requireArguments();
            picker.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            return "picker " + args.getString("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLLE") + " "
                    + args.getInt("hu.selronia.tibowa.action.REQUEST_CODE");
        }
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        return started == null ? "nothing" : "export " + started.intent.getStringExtra(Intent.EXTRA_TITLE);
    }

    private static String readFirstLine(java.io.File file) {
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.FileReader(file))) {
            return in.readLine();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theHeartRateSheetSavesTheChosenModeAndTellsThePage() {
        PulseMainFragment page = (PulseMainFragment) open(PulseMainFragment.class, null);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetPulseSettingDialogFragment sheet = (BottomSheetPulseSettingDialogFragment) find(BottomSheetPulseSettingDialogFragment.class);
        assertEquals(R.id.radio_button_pulse_off, sheet.binding.toggleGroup.getCheckedButtonId());

        sheet.binding.toggleGroup.check(R.id.radio_button_pulse_timed);
        sheet.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("TIMED", AppContext.instance.getPreferences().getPulseMode());
        // back on the heart rate page, which took the change (its observer clears the flag once handled)
        assertEquals(Boolean.FALSE, activity.navHostFragment.getNavController().getCurrentBackStackEntry()
                .getSavedStateHandle().get("pulse_setting_values_changed"));
    }

    @Test
    public void theBloodOxygenDayAndMonthPagesShowTheirChartChoices() {
        Bundle label = new Bundle();
        label.putInt("label", R.string.blood_oxygen);
        BloodOxygenMainFragment page = (BloodOxygenMainFragment) open(BloodOxygenMainFragment.class, label);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        androidx.appcompat.widget.Toolbar toolbar = page.getView().findViewById(R.id.toolbar);

        // the day page's grouping item names the stored grouping, by minute until another is chosen
        assertEquals("By minute", toolbar.getMenu().findItem(R.id.menu_chart_setting_normalize).getTitle().toString());

        ((com.google.android.material.tabs.TabLayout) page.getView().findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("Calendar view", toolbar.getMenu().findItem(R.id.action_chart_monthly).getTitle().toString());
    }

    /** On a blood pressure day, deleting a reading above the chosen one keeps that one chosen. */
    @Test
    public void theBloodPressureDayKeepsItsChoiceWhenAnEarlierReadingIsDeleted() throws Exception {
        activity = StartedApp.launch();
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        for (int hour = 8; hour <= 10; hour++) {
            long time = LocalDate.of(2026, 3, 3).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            DBUtil.performBlocking(dao.database, false, true,
                    new VitalsDaoAction(dao, new BloodPressureEntity(time, 2026, 10, 3, 3, hour, 0, 120, 80, false), 1));
        }
        Bundle args = new Bundle();
        args.putSerializable("dailyPeriodModel", new DailyPeriodModel(2026, 3, 3, 0L));
        activity.navHostFragment.getNavController().navigate(R.id.navigation_fragment_blood_pressure_details, args);
        ReadingViewHolder first = (ReadingViewHolder) new AppPagesJobsTest().firstRowOf(activity, BloodPressureDetailsFragment.class);
        BloodPressureDetailsFragment page = (BloodPressureDetailsFragment) find(BloodPressureDetailsFragment.class);
        RecyclerView.ViewHolder last = page.binding.list.findViewHolderForAdapterPosition(2);
        last.itemView.findViewById(R.id.bp_select_card).performClick();
        Object chosen = page.adapter.items.get(2);

        first.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.adapter.items.size());
        assertSame(chosen, page.adapter.items.get(page.adapter.selectedPosition));
    }

    @After
    public void close() {
        HealthDb.close();
    }
}
