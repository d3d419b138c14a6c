package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import app.device.WatchShortcutType;
import chart.SleepChartData;
import app.ui.settings2.SettingsViewModel;

import app.ui.binding.CardButtonBindingImpl;
import app.ui.binding.BloodOxygenMonthlyBindingImpl;
import app.ui.binding.ButtonGroupBinding;
import app.ui.binding.CardSummaryBinding;
import app.ui.binding.ValueCardBindingImpl;
import app.ui.binding.GridSwipeBinding;
import app.ui.binding.MonitorSettingBindingImpl;
import app.ui.binding.MonthlySleepBinding;
import app.ui.binding.NotificationEditBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.PulseFragmentBinding;
import app.ui.binding.ScheduleBindingImpl;
import app.ui.binding.AlarmEditBindingImpl;
import app.ui.binding.WorkoutChartsBinding;
import app.ui.binding.WorkoutWeeklyBindingImpl;
import app.ui.binding.WorkoutMonthlyBinding;
import app.ui.binding.YearlyChartBinding;
import app.ui.binding.BloodOxygenBinding;
import app.ui.binding.BloodOxygenChartBinding;
import app.ui.binding.BloodOxygenDailyBindingImpl;
import app.ui.binding.BloodOxygenFragmentBinding;
import app.ui.binding.BloodPressureBinding;
import app.ui.binding.FragmentBloodPressureDetailsBindingImpl;
import app.ui.binding.BloodPressureDailyRowBindingImpl;
import app.ui.binding.BloodPressureYearlyBindingImpl;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.SleepDetailsBindingImpl;
import app.ui.binding.SleepWeeklyBindingImpl;
import app.ui.binding.SleepYearlyBindingImpl;
import app.ui.binding.StepChartBindingImpl;
import app.ui.binding.StepYearlyBindingImpl;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.WorkoutDetailsBinding;
import app.ui.binding.BottomSheetBloodOxygenSettingBinding;
import app.ui.binding.CardActionBinding;
import app.ui.binding.CardActionsBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.ProductItemBinding;
import app.ui.binding.SettingsBindingBase;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.FilterToggleBinding;
import app.ui.binding.FragmentChartBinding;
import app.ui.binding.EditFieldsBindingImpl;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.NestedRecyclerBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.GridSettingsBinding;
import app.ui.binding.SectionBinding;
import app.ui.binding.StatusBindingImpl;
import app.ui.binding.TextInputFormBinding;
import app.ui.binding.ToggleGroupBinding;
import app.ui.binding.ToolbarPagerBinding;
import app.ui.binding.AlarmRowBindingImpl;
import hu.selronia.haylou.hello.R;

/** Every data-bound layout of the app inflates into its binding, and the binding finds every view it maps. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    static LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return LayoutInflater.from(context);
    }

    @Test
    public void eachLayoutInflatesIntoItsBindingWithEveryMappedView() throws Exception {
        int[] layouts = {R.layout.text_input_form, R.layout.fragment_touch_settings, R.layout.section,
                R.layout.grid_settings, R.layout.row_watch_face, R.layout.item_card, R.layout.row_reminder, R.layout.row_dnd, R.layout.row_alarm, R.layout.card, R.layout.main_tabs, R.layout.form,
                R.layout.toolbar_pager, R.layout.fragment_device_settings_menu};
        Class<?>[] bindings = {TextInputFormBinding.class, StatusBindingImpl.class, SectionBinding.class,
                GridSettingsBinding.class, CardItemBindingImpl.class, ItemCardBinding.class, FilterToggleBinding.class,
                ToggleGroupBinding.class, AlarmRowBindingImpl.class, CardBindingImpl.class, MainTabsBinding.class, EditFieldsBindingImpl.class,
                ToolbarPagerBinding.class, NestedRecyclerBinding.class};
        check(layouts, bindings, true);
    }

    /**
     * The other registered layouts (rows and pages of the health, alarm, reminder, export, call, notification and watch-face
     * screens; the health cards and details pages) hold
     * the views their bindings take (fields and stubs); their id maps also name views no field takes, which the layouts leave out.
     */
    @Test
    public void theOtherLayoutsInflateIntoTheirBindingWithEveryViewItTakes() throws Exception {
        int[] layouts = {R.layout.row_call_contact_edit, R.layout.row_call_contact, R.layout.row_notification, R.layout.row_main_setting,
                R.layout.fragment_export_data, R.layout.fragment_alarm_edit, R.layout.fragment_reminder_edit, R.layout.row_workout_daily,
                R.layout.row_workout_weekly, R.layout.row_workout_monthly, R.layout.row_workout_yearly, R.layout.row_sleep_monthly,
                R.layout.row_blood_oxygen_monthly, R.layout.row_pulse_monthly, R.layout.bottom_sheet_call_contacts_edit_setting,
                R.layout.fragment_watch_face, R.layout.fragment_notification_edit, R.layout.row_sleep_daily, R.layout.row_sleep_weekly,
                R.layout.row_sleep_yearly, R.layout.row_step_weekly, R.layout.row_step_yearly, R.layout.row_blood_oxygen_daily,
                R.layout.row_blood_oxygen_weekly, R.layout.row_blood_oxygen_yearly, R.layout.row_blood_pressure_daily,
                R.layout.row_blood_pressure_weekly, R.layout.row_blood_pressure_yearly, R.layout.fragment_blood_oxygen_details,
                R.layout.fragment_blood_pressure_details, R.layout.fragment_workout_details,
                R.layout.fragment_notification_edit_correction, R.layout.fragment_notification_edit_setting};
        Class<?>[] bindings = {ValueCardBindingImpl.class, CardSummaryBinding.class, MonitorSettingBindingImpl.class, CardButtonBindingImpl.class,
                ScheduleBindingImpl.class, AlarmEditBindingImpl.class, ProfileEditBinding.class, WorkoutChartsBinding.class,
                WorkoutWeeklyBindingImpl.class, WorkoutMonthlyBinding.class, YearlyChartBinding.class, MonthlySleepBinding.class,
                BloodOxygenMonthlyBindingImpl.class, PulseFragmentBinding.class, ButtonGroupBinding.class, GridSwipeBinding.class,
                NotificationEditBinding.class, SleepDetailsBindingImpl.class, SleepWeeklyBindingImpl.class, SleepYearlyBindingImpl.class,
                StepChartBindingImpl.class, StepYearlyBindingImpl.class, BloodOxygenDailyBindingImpl.class, BloodOxygenFragmentBinding.class,
                BloodOxygenChartBinding.class, BloodPressureDailyRowBindingImpl.class, BloodPressureBinding.class,
                BloodPressureYearlyBindingImpl.class, BloodOxygenBinding.class, FragmentBloodPressureDetailsBindingImpl.class,
                WorkoutDetailsBinding.class, SwitchSettingsBinding.class, NotificationSettingsBinding.class};
        check(layouts, bindings, false);
    }

    /** Each layout inflates into its binding, found again from its root, with its views. */
    private static void check(int[] layouts, Class<?>[] bindings, boolean everyId) throws Exception {
        FrameLayout parent = new FrameLayout(inflater().getContext());
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater(), layouts[i], parent, false);
            String name = bindings[i].getSimpleName();
            assertSame(name, bindings[i], binding.getClass());
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            assertFound(binding, binding.getRoot(), everyId);
        }
    }

    /** Every view field and stub of the binding is set, and every mapped id found under the root if everyId. */
    private static void assertFound(Object binding, View root, boolean everyId) throws Exception {
        String name = binding.getClass().getSimpleName();
        for (Class<?> type = binding.getClass(); type != ViewDataBinding.class && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    if (everyId && field.getType() == SparseIntArray.class) {
                        SparseIntArray ids = (SparseIntArray) field.get(null);
                        for (int k = 0; k < ids.size(); k++) {
                            assertNotNull(name + " id " + ids.keyAt(k), root.findViewById(ids.keyAt(k)));
                        }
                    }
                } else if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                } else if (lpt8_2.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), ((lpt8_2) field.get(binding)).throws_);
                }
            }
        }
    }

    /** The bindings their screens inflate themselves (blood oxygen sheet, watch-face resource rows, purchase row, call settings). */
    @Test
    public void theSelfInflatingBindingsHoldTheirViews() throws Exception {
        LayoutInflater inflater = inflater();
        FrameLayout parent = new FrameLayout(inflater.getContext());
        BottomSheetBloodOxygenSettingBinding sheet = BottomSheetBloodOxygenSettingBinding.inflate(inflater, parent);
        assertFound(sheet, sheet.root, false);
        for (ViewDataBinding binding : new ViewDataBinding[] {CardActionBinding.inflate(inflater, parent, false),
                CardActionsBinding.inflate(inflater, parent, false), ListSectionBinding.inflate(inflater, parent, false),
                ProductItemBinding.inflate(inflater, parent, false), SettingsBindingBase.inflate(inflater, parent, false)}) {
            assertFound(binding, binding.getRoot(), false);
        }
    }

    @Test
    public void viewsTakenByTheMapperSitInTheirSlots() {
        CardItemBindingImpl card = DataBindingUtil.inflate(inflater(), R.layout.row_watch_face, null, false);
        assertSame(card.getRoot(), card.card);
        assertEquals(R.id.item_image, card.icon.getId());
        assertEquals(R.id.title, card.title.getId());
        assertNotNull(card.badge);
        GridSettingsBinding grid = DataBindingUtil.inflate(inflater(), R.layout.grid_settings, null, false);
        assertSame(grid.getRoot(), grid.coordinator);
        assertEquals(2131363982, grid.recyclerView.getId());
        ItemCardBinding item = DataBindingUtil.inflate(inflater(), R.layout.item_card, null, false);
        assertEquals(R.id.whole_card, item.cardView.getId());
        assertEquals(R.id.first_image, item.firstIcon.getId());
        FilterToggleBinding reminder = DataBindingUtil.inflate(inflater(), R.layout.row_reminder, null, false);
        assertSame(reminder.getRoot(), reminder.card);
        assertEquals(R.id.label, reminder.label.getId());
        CardBindingImpl card2 = DataBindingUtil.inflate(inflater(), R.layout.card, null, false);
        assertEquals(2131361980, card2.stub.throws_.getId());
        assertEquals(2131364499, card2.detailCard.getId());
    }

    /** The sleep week card shows its min, max, sum and average in that order, as the year card does. */
    @Test
    public void sleepWeekCardShowsTheSumBeforeTheAverage() {
        SleepWeeklyBindingImpl week = DataBindingUtil.inflate(inflater(), R.layout.row_sleep_weekly, null, false);
        week.viewModel = new SleepChartData();
        week.viewModel.sumTitle = "sum";
        week.viewModel.avgTitle = "avg";
        week.invalidateAll();
        week.executePendingBindings();
        ViewGroup texts = (ViewGroup) week.summaryText1.getParent();
        assertEquals("sum", ((TextView) texts.getChildAt(3)).getText().toString());
        assertEquals("avg", ((TextView) texts.getChildAt(4)).getText().toString());
    }

    /** A pass of the reminder editor runs the pending bindings of its last included layout too. */
    @Test
    public void reminderEditorRunsItsLastIncludedLayoutsBindings() {
        ProfileEditBinding editor = DataBindingUtil.inflate(inflater(), R.layout.fragment_reminder_edit, null, false);
        editor.fourthStub.throws_.setLayoutResource(R.layout.section);
        editor.fourthStub.throws_.inflate();
        ViewDataBinding included = editor.fourthStub.binding;
        included.invalidateAll();
        editor.invalidateAll();
        editor.executePendingBindings();
        assertFalse(included.hasPendingBindings());
    }

    @Test
    public void inflatingIntoTheParentBindsTheAddedChild() {
        FrameLayout parent = new FrameLayout(inflater().getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater(), R.layout.section, parent, true);
        assertEquals(1, parent.getChildCount());
        assertSame(parent.getChildAt(0), binding.getRoot());
        assertTrue(binding instanceof SectionBinding);
    }

    /** The shortcut menu shows the chosen and the other shortcuts, each list with its title only when it has any. */
    @Test
    public void shortcutMenuHidesAnEmptyList() {
        RecyclerListBinding binding = RecyclerListBinding.inflate(inflater(), null, false);
        SettingsViewModel model = new SettingsViewModel((Application) RuntimeEnvironment.getApplication());
        model.selectedItems.setValue(new ArrayList<>(Arrays.asList(WatchShortcutType.SLEEP)));
        model.unselectedItems.setValue(new ArrayList<>());
        binding.viewModel = model;
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.secondRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, binding.secondTitleView.getVisibility());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
        assertEquals(View.GONE, binding.titleView.getVisibility());
    }

    /** The health charts' four period pages are a list each (FragmentChartBinding, a plain view binding). */
    @Test
    public void chartPagesInflateTheirList() {
        FrameLayout parent = new FrameLayout(inflater().getContext());
        for (FragmentChartBinding page : new FragmentChartBinding[] {FragmentChartBinding.inflateDaily(inflater(), parent),
                FragmentChartBinding.inflateWeekly(inflater(), parent), FragmentChartBinding.inflateMonthly(inflater(), parent),
                FragmentChartBinding.inflateYearly(inflater(), parent)}) {
            assertSame(page.root, page.recyclerView);
            assertEquals(0, parent.getChildCount());
        }
    }
}
