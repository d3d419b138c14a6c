package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.layout.MainLayoutBinding;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CardSummaryBinding;
import app.ui.binding.ValueCardBindingImpl;
import app.ui.binding.MonitorSettingBindingImpl;
import app.ui.binding.FilterToggleBinding;
import app.ui.binding.EditFieldsBindingImpl;
import app.ui.binding.GridSettingsBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.NotificationEditBinding;
import app.ui.binding.NestedRecyclerBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.ScheduleBindingImpl;
import app.ui.binding.SectionBinding;
import app.ui.binding.AlarmEditBindingImpl;
import app.ui.binding.StatusBindingImpl;
import app.ui.binding.TextInputFormBinding;
import app.ui.binding.ToggleGroupBinding;
import app.ui.binding.AlarmRowBindingImpl;
import app.ui.binding.ToolbarPagerBinding;

import unnamed.BatteryDetailsBinding;
import unnamed.BottomSheetTouchSettingBinding;
import unnamed.FragmentAppChooserBinding;
import unnamed.FragmentMainBinding;
import unnamed.FragmentPulseDailyBinding;
import unnamed.FragmentPulseMainBinding;
import unnamed.FragmentWeatherMainBinding;
import unnamed.FragmentPulseWeeklyBinding;
import unnamed.ItemPulseDayBinding;
import unnamed.PulseDailyItemBinding;
import unnamed.PulseDetailsBinding;
import unnamed.PulseMonthlyBinding;
import unnamed.PulseMonthlyItemBinding;
import unnamed.SleepDailyFragmentBinding;
import unnamed.ItemSleepPeriodBinding;
import unnamed.SleepDetailsBinding;
import unnamed.FragmentSleepWeeklyBinding;
import unnamed.ItemSleepWeeklyBinding;
import unnamed.SleepMonthlyBinding;
import unnamed.SleepMonthlyItemBinding;
import unnamed.StepDetailsBinding;
import unnamed.FragmentStepMonthlyBinding;
import unnamed.StepWeeklyBinding;
import unnamed.ChartItemBinding;
import unnamed.ItemStepMonthlyBinding;
import unnamed.FragmentAlarmBinding;
import unnamed.AlarmItemBinding;
import unnamed.DeviceSettingsFragmentBinding;
import unnamed.DeviceSettingsConnectionBinding;
import unnamed.DeviceSettingsProfileBinding;
import unnamed.DeviceSettingsBinding;
import unnamed.FragmentDailyBinding;
import unnamed.DayItemBinding;
import unnamed.FragmentDndBinding;
import unnamed.FragmentDndEditBinding;
import unnamed.ItemBlockBinding;
import unnamed.SettingsBinding;
import unnamed.SleepMainBinding;
import unnamed.StepMainBinding;
import unnamed.HaylouSearchBinding;
import unnamed.PrivacyPolicyEuConsentBinding;
import unnamed.PrivacyPolicyMainBinding;
import unnamed.TouchControlBinding;
import unnamed.TouchMainBinding;
import unnamed.PulseSettingBinding;
import unnamed.FragmentExportMainBinding;
import unnamed.FragmentExportGoogleFitBinding;
import unnamed.TouchSettingBinding;
import unnamed.TouchFunctionBinding;
import unnamed.TextBinding;
import unnamed.FragmentNotificationBinding;
import unnamed.ItemNotificationBinding;
import unnamed.WeatherAutoUpdateBinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.GridRecyclerView;

/**
 * The app's data-binding mapper: which binding class each of the app's data-bound layouts makes. A
 * layout's root carries the tag "layout/NAME_0"; a root with another tag is not this layout's.
 * Bindings that look their views up themselves take the root only; for those whose constructor takes
 * the views, the mapper looks them up with the binding's own id map (slot 0 the root, the others by id
 * or by a "binding_N" tag) and hands them over.
 */
public class DataBinderMapperImpl {

    interface Factory {
        ViewDataBinding create(Object bindingComponent, View root);
    }

    private final SparseArray<String> names = new SparseArray<>();
    private final SparseArray<Factory> factories = new SparseArray<>();

    public DataBinderMapperImpl() {
        add(R.layout.text_input_form, "text_input_form", (component, root) -> new TextInputFormBinding(root));
        add(R.layout.form, "form", (component, root) -> new EditFieldsBindingImpl(root));
        add(R.layout.main_tabs, "main_tabs", (component, root) -> new MainTabsBinding(root));
        add(R.layout.toolbar_pager, "toolbar_pager", (component, root) -> new ToolbarPagerBinding(root));
        add(R.layout.fragment_touch_settings, "fragment_touch_settings",
                (component, root) -> rooted(new StatusBindingImpl(root, 0, component)));
        add(R.layout.section, "section", (component, root) -> rooted(new SectionBinding(root, 0, component)));
        add(R.layout.row_call_contact_edit, "row_call_contact_edit", (component, root) -> new ValueCardBindingImpl(root));
        add(R.layout.row_call_contact, "row_call_contact", (component, root) -> new CardSummaryBinding(root));
        add(R.layout.row_notification, "row_notification", (component, root) -> rooted(new MonitorSettingBindingImpl(root)));
        // MainSettingAdapter's row (cast to CardButtonBinding); the binding binds its root in its constructor.
        add(R.layout.row_main_setting, "row_main_setting", (component, root) -> new app.ui.binding.CardButtonBindingImpl(root));
        // The purchase page's product row (ProductAdapter through ProductItemBinding.inflate): slot 0 the card, 1 the title,
        // 2 the checked text, 3 the buy button (binding_N), 4 the badge chip by id.
        add(R.layout.row_purchase, "row_purchase", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 6, app.ui.binding.ProductDetailsBinding.viewIdIndexMap);
            app.ui.binding.ProductDetailsBinding binding = new app.ui.binding.ProductDetailsBinding(root, (MaterialCardView) views[0],
                    (MaterialTextView) views[1], (com.google.android.material.button.MaterialButton) views[3],
                    (com.google.android.material.chip.Chip) views[4], (androidx.appcompat.widget.AppCompatCheckedTextView) views[2]);
            binding.continue_();
            return rooted(binding);
        });
        add(R.layout.grid_settings, "grid_settings", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 4, GridSettingsBinding.recycler);
            return rooted(new GridSettingsBinding(root, (CoordinatorLayout) views[0], (GridRecyclerView) views[3]));
        });
        add(R.layout.row_watch_face, "row_watch_face", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 5, CardItemBindingImpl.viewIds);
            return rooted(new CardItemBindingImpl(root, (MaterialTextView) views[3], (MaterialCardView) views[0],
                    (AppCompatImageView) views[1], (AppCompatImageView) views[4]));
        });
        add(R.layout.item_card, "item_card", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 5, ItemCardBinding.SPARSE_IDS);
            return rooted(new ItemCardBinding(root, (MaterialTextView) views[4], (MaterialCardView) views[1],
                    (AppCompatImageView) views[3], (AppCompatImageView) views[2]));
        });
        // FilterToggleBinding hands its arguments on in order to WeekdayToggleBinding(..., label, card, note).
        add(R.layout.row_reminder, "row_reminder", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 14, FilterToggleBinding.sViewsWithIds);
            return rooted(new FilterToggleBinding(root, (AppCompatImageView) views[1], (ToggleButton) views[2],
                    (ToggleButton) views[3], (ToggleButton) views[4], (ToggleButton) views[5], (ToggleButton) views[6],
                    (ToggleButton) views[7], (ToggleButton) views[8], (AppCompatImageView) views[9],
                    (MaterialTextView) views[11], (MaterialCardView) views[0], (MaterialTextView) views[10]));
        });
        add(R.layout.row_dnd, "row_dnd", (component, root) -> new ToggleGroupBinding(root));
        add(R.layout.row_alarm, "row_alarm", (component, root) -> new AlarmRowBindingImpl(root));
        add(R.layout.card, "card", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 11, CardBindingImpl.sViewsWithIds);
            CardBindingImpl binding = new CardBindingImpl(root, new lpt8_2((ViewStub) views[1]),
                    (MaterialCardView) views[2], (MaterialTextView) views[3], (AppCompatImageButton) views[4],
                    (MaterialCardView) views[5], (MaterialTextView) views[6]);
            binding.stub.finally_ = binding;
            return rooted(binding);
        });
        add(R.layout.fragment_device_settings_menu, "fragment_device_settings_menu",
                (component, root) -> new NestedRecyclerBinding(root));
        add(R.layout.activity_main, "activity_main", (component, root) -> new MainLayoutBinding(root));
        add(R.layout.fragment_main, "fragment_main", (component, root) -> new FragmentMainBinding(root, component));
        add(R.layout.fragment_notification_edit, "fragment_notification_edit",
                (component, root) -> new NotificationEditBinding(root));
        add(R.layout.fragment_touch_control, "fragment_touch_control", (component, root) -> new TouchControlBinding(root));
        add(R.layout.fragment_touch_function, "fragment_touch_function", (component, root) -> new TouchFunctionBinding(root));
        add(R.layout.fragment_touch_main, "fragment_touch_main", (component, root) -> new TouchMainBinding(root));
        add(R.layout.fragment_touch_setting, "fragment_touch_setting", (component, root) -> new TouchSettingBinding(root));
        add(R.layout.fragment_export_main, "fragment_export_main", (component, root) -> new FragmentExportMainBinding(root));
        add(R.layout.fragment_export_google_fit, "fragment_export_google_fit", (component, root) -> new FragmentExportGoogleFitBinding(root));
        add(R.layout.fragment_export_data, "fragment_export_data", (component, root) -> new ScheduleBindingImpl(root));
        add(R.layout.fragment_bottom_sheet_pulse_setting, "fragment_bottom_sheet_pulse_setting", (component, root) -> new PulseSettingBinding(root));
        add(R.layout.text_fragment, "text_fragment", (component, root) -> new TextBinding(root));
        add(R.layout.fragment_notification, "fragment_notification", (component, root) -> new FragmentNotificationBinding(root));
        add(R.layout.item_notification, "item_notification", (component, root) -> new ItemNotificationBinding(root));
        add(R.layout.dialog_weather_auto_update, "dialog_weather_auto_update", (component, root) -> new WeatherAutoUpdateBinding(root));
        add(R.layout.bottom_sheet_touch_setting, "bottom_sheet_touch_setting", (component, root) -> new BottomSheetTouchSettingBinding(root));
        add(R.layout.privacy_policy_main, "privacy_policy_main", (component, root) -> new PrivacyPolicyMainBinding(root));
        add(R.layout.privacy_policy_eu_consent, "privacy_policy_eu_consent", (component, root) -> new PrivacyPolicyEuConsentBinding(root));
        add(R.layout.dialog_haylou_search, "dialog_haylou_search", (component, root) -> new HaylouSearchBinding(root));
        add(R.layout.sleep_main, "sleep_main", (component, root) -> new SleepMainBinding(root));
        add(R.layout.step_main, "step_main", (component, root) -> new StepMainBinding(root));
        add(R.layout.fragment_pulse_main, "fragment_pulse_main", (component, root) -> new FragmentPulseMainBinding(root));
        add(R.layout.fragment_pulse_details, "fragment_pulse_details", (component, root) -> new PulseDetailsBinding(root));
        add(R.layout.fragment_sleep_details, "fragment_sleep_details", (component, root) -> new SleepDetailsBinding(root));
        add(R.layout.fragment_step_details, "fragment_step_details", (component, root) -> new StepDetailsBinding(root));
        add(R.layout.fragment_pulse_weekly, "fragment_pulse_weekly", (component, root) -> new FragmentPulseWeeklyBinding(root));
        add(R.layout.item_pulse_day, "item_pulse_day", (component, root) -> new ItemPulseDayBinding(root));
        add(R.layout.pulse_monthly, "pulse_monthly", (component, root) -> new PulseMonthlyBinding(root));
        add(R.layout.pulse_monthly_item, "pulse_monthly_item", (component, root) -> new PulseMonthlyItemBinding(root));
        add(R.layout.fragment_sleep_weekly, "fragment_sleep_weekly", (component, root) -> new FragmentSleepWeeklyBinding(root));
        add(R.layout.item_sleep_weekly, "item_sleep_weekly", (component, root) -> new ItemSleepWeeklyBinding(root));
        add(R.layout.sleep_monthly, "sleep_monthly", (component, root) -> new SleepMonthlyBinding(root));
        add(R.layout.sleep_monthly_item, "sleep_monthly_item", (component, root) -> new SleepMonthlyItemBinding(root));
        add(R.layout.fragment_battery_details, "fragment_battery_details", (component, root) -> new BatteryDetailsBinding(root));
        add(R.layout.fragment_settings, "fragment_settings", (component, root) -> new SettingsBinding(root));
        add(R.layout.fragment_app_chooser, "fragment_app_chooser", (component, root) -> new FragmentAppChooserBinding(root));
        add(R.layout.fragment_weather_main, "fragment_weather_main", (component, root) -> new FragmentWeatherMainBinding(root));
        add(R.layout.fragment_pulse_daily, "fragment_pulse_daily", (component, root) -> new FragmentPulseDailyBinding(root));
        add(R.layout.pulse_daily_item, "pulse_daily_item", (component, root) -> new PulseDailyItemBinding(root));
        add(R.layout.sleep_daily_fragment, "sleep_daily_fragment", (component, root) -> new SleepDailyFragmentBinding(root));
        add(R.layout.item_sleep_period, "item_sleep_period", (component, root) -> new ItemSleepPeriodBinding(root));
        add(R.layout.fragment_step_monthly, "fragment_step_monthly", (component, root) -> new FragmentStepMonthlyBinding(root));
        add(R.layout.item_step_monthly, "item_step_monthly", (component, root) -> new ItemStepMonthlyBinding(root));
        add(R.layout.fragment_step_weekly, "fragment_step_weekly", (component, root) -> new StepWeeklyBinding(root));
        add(R.layout.item_step_weekly, "item_step_weekly", (component, root) -> new ChartItemBinding(root));
        add(R.layout.fragment_alarm, "fragment_alarm", (component, root) -> new FragmentAlarmBinding(root));
        add(R.layout.item_alarm, "item_alarm", (component, root) -> new AlarmItemBinding(root));
        add(R.layout.fragment_alarm_edit, "fragment_alarm_edit", (component, root) -> new AlarmEditBindingImpl(root));
        // Slot N of ProfileEditBinding's constructor (after the root) is the view tagged binding_N; its
        // stubs (a ViewStub keeps no tag) are found by their ids.
        add(R.layout.fragment_reminder_edit, "fragment_reminder_edit", (component, root) -> {
            SparseIntArray stubs = new SparseIntArray();
            stubs.put(R.id.reminder_edit_timer_stub, 1);
            stubs.put(R.id.reminder_edit_first_stub, 5);
            stubs.put(R.id.reminder_edit_second_stub, 6);
            stubs.put(R.id.reminder_edit_third_stub, 7);
            Object[] views = ViewDataBinding.volatile_(root, 24, stubs);
            return rooted(new ProfileEditBinding(root, new ViewStubProxy((ViewStub) views[1]), (TextInputEditText) views[2],
                    (TextInputLayout) views[3], (CoordinatorLayout) views[4], new ViewStubProxy((ViewStub) views[5]),
                    new ViewStubProxy((ViewStub) views[6]), new ViewStubProxy((ViewStub) views[7]), (ToggleButton) views[8],
                    (ToggleButton) views[9], (ToggleButton) views[10], (ToggleButton) views[11], (ToggleButton) views[12],
                    (ToggleButton) views[13], (ToggleButton) views[14], (MaterialSwitch) views[15], (MaterialSwitch) views[16],
                    (TextInputEditText) views[17], (TextInputLayout) views[18], (AppCompatImageView) views[19],
                    (TextInputEditText) views[20], (TextInputLayout) views[21], (MaterialSwitch) views[22],
                    (MaterialToolbar) views[23]));
        });
        add(R.layout.fragment_device_settings, "fragment_device_settings", (component, root) -> new DeviceSettingsFragmentBinding(root));
        add(R.layout.fragment_device_settings_connection, "fragment_device_settings_connection",
                (component, root) -> new DeviceSettingsConnectionBinding(root));
        add(R.layout.fragment_device_settings_profile, "fragment_device_settings_profile",
                (component, root) -> new DeviceSettingsProfileBinding(root));
        add(R.layout.fragment_device_settings_setting, "fragment_device_settings_setting",
                (component, root) -> new DeviceSettingsBinding(root));
        add(R.layout.fragment_step_daily, "fragment_step_daily", (component, root) -> new FragmentDailyBinding(root));
        add(R.layout.item_step_daily, "item_step_daily", (component, root) -> new DayItemBinding(root));
        add(R.layout.fragment_dnd, "fragment_dnd", (component, root) -> new FragmentDndBinding(root));
        add(R.layout.fragment_dnd_edit, "fragment_dnd_edit", (component, root) -> new FragmentDndEditBinding(root));
        add(R.layout.item_block, "item_block", (component, root) -> new ItemBlockBinding(root));
        // A workout card: slot 0 the card, 1 to 9 its bound icons and texts (binding_N), 10 its menu button,
        // 11 and 15 the container and chart by id.
        add(R.layout.row_workout_daily, "row_workout_daily", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 17, app.ui.binding.WorkoutChartsBinding.viewIdMap);
            app.ui.binding.WorkoutChartsBinding binding = new app.ui.binding.WorkoutChartsBinding(root,
                    (hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView) views[15],
                    (com.google.android.material.button.MaterialButton) views[10], (AppCompatImageView) views[1],
                    (MaterialTextView) views[2], (AppCompatImageView) views[3], (MaterialTextView) views[4],
                    (AppCompatImageView) views[5], (AppCompatImageView) views[7], (MaterialTextView) views[6],
                    (MaterialTextView) views[8], (MaterialTextView) views[9], (MaterialCardView) views[0],
                    (android.widget.RelativeLayout) views[11]);
            binding.continue_();
            return rooted(binding);
        });
        // The sleep, blood oxygen and pulse month cards (MonthlyChartAdapter).
        add(R.layout.row_sleep_monthly, "row_sleep_monthly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.MonthlySleepBinding.sViewsWithIds);
            return rooted(new app.ui.binding.MonthlySleepBinding(root, (hu.selronia.tibowa.ui.sleep.SleepMonthlyChartsView) views[13],
                    (MaterialTextView) views[1], (MaterialCardView) views[0], (android.widget.RelativeLayout) views[6],
                    (MaterialTextView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5]));
        });
        add(R.layout.row_blood_oxygen_monthly, "row_blood_oxygen_monthly",
                (component, root) -> new app.ui.binding.BloodOxygenMonthlyBindingImpl(root));
        add(R.layout.row_pulse_monthly, "row_pulse_monthly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 13, app.ui.binding.PulseFragmentBinding.viewIds);
            return rooted(new app.ui.binding.PulseFragmentBinding(root, (hu.selronia.tibowa.ui.pulse.PulseMonthlyChartsView) views[11],
                    (MaterialTextView) views[1], (MaterialTextView) views[2], (MaterialTextView) views[3], (MaterialTextView) views[4],
                    (MaterialCardView) views[0], (android.widget.RelativeLayout) views[5]));
        });
        // The week, month and year cards: the same slots (chart 13, container 10).
        add(R.layout.row_workout_weekly, "row_workout_weekly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.WorkoutWeeklyBindingImpl.sViewsWithIds);
            return rooted(new app.ui.binding.WorkoutWeeklyBindingImpl(root, (hu.selronia.tibowa.ui.workout.WorkoutWeeklyChartsView) views[13],
                    (AppCompatImageView) views[1], (MaterialTextView) views[2], (AppCompatImageView) views[3],
                    (MaterialTextView) views[4], (AppCompatImageView) views[5], (MaterialTextView) views[6],
                    (MaterialTextView) views[7], (MaterialTextView) views[8], (MaterialCardView) views[0],
                    (android.widget.RelativeLayout) views[10]));
        });
        add(R.layout.row_workout_monthly, "row_workout_monthly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.WorkoutMonthlyBinding.sViewsWithIds);
            return rooted(new app.ui.binding.WorkoutMonthlyBinding(root, (hu.selronia.tibowa.ui.workout.WorkoutMonthlyChartsView) views[13],
                    (AppCompatImageView) views[1], (MaterialTextView) views[2], (AppCompatImageView) views[3],
                    (MaterialTextView) views[4], (AppCompatImageView) views[5], (MaterialTextView) views[6],
                    (MaterialTextView) views[7], (MaterialTextView) views[8], (MaterialCardView) views[0],
                    (android.widget.RelativeLayout) views[10]));
        });
        add(R.layout.row_workout_yearly, "row_workout_yearly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.YearlyChartBinding.VIEW_IDS);
            return rooted(new app.ui.binding.YearlyChartBinding(root, (hu.selronia.tibowa.ui.workout.WorkoutYearlyChartsView) views[13],
                    (AppCompatImageView) views[1], (MaterialTextView) views[2], (AppCompatImageView) views[3],
                    (MaterialTextView) views[4], (AppCompatImageView) views[5], (MaterialTextView) views[6],
                    (MaterialTextView) views[7], (MaterialTextView) views[8], (MaterialCardView) views[0],
                    (android.widget.RelativeLayout) views[10]));
        });
        // The sleep, step, blood oxygen and blood pressure day/week/year cards and the blood oxygen, blood pressure and
        // workout details pages. Those whose binding maps its own views (by its id map) take the root; the sleep week/year
        // and step week/year cards take theirs here: slot 0 the card, the bound texts and icon by binding_N, and by the
        // id map the layout that holds them (its first id, chartContent) and the chart (chartDaily, slot 13).
        add(R.layout.row_sleep_daily, "row_sleep_daily", (component, root) -> new app.ui.binding.SleepDetailsBindingImpl(root));
        add(R.layout.row_sleep_weekly, "row_sleep_weekly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.SleepWeeklyBindingImpl.sViewsWithIds);
            app.ui.binding.SleepWeeklyBindingImpl binding = new app.ui.binding.SleepWeeklyBindingImpl(root,
                    (hu.selronia.tibowa.ui.sleep.SleepWeeklyChartsView) views[13], (MaterialTextView) views[1],
                    (MaterialCardView) views[0], (android.widget.RelativeLayout) views[6], (MaterialTextView) views[2],
                    (MaterialTextView) views[3], (MaterialTextView) views[5], (MaterialTextView) views[4]);
            binding.invalidateAll();
            return rooted(binding);
        });
        add(R.layout.row_sleep_yearly, "row_sleep_yearly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.SleepYearlyBindingImpl.sViewsWithIds);
            app.ui.binding.SleepYearlyBindingImpl binding = new app.ui.binding.SleepYearlyBindingImpl(root,
                    (hu.selronia.tibowa.ui.sleep.SleepYearlyChartsView) views[13], (MaterialTextView) views[1],
                    (MaterialCardView) views[0], (android.widget.RelativeLayout) views[6], (MaterialTextView) views[2],
                    (MaterialTextView) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5]);
            binding.invalidateAll();
            return rooted(binding);
        });
        add(R.layout.row_step_weekly, "row_step_weekly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.StepChartBindingImpl.VIEWS_WITH_IDS);
            app.ui.binding.StepChartBindingImpl binding = new app.ui.binding.StepChartBindingImpl(root,
                    (hu.selronia.tibowa.ui.step.StepWeeklyChartsView) views[13], (AppCompatImageView) views[1],
                    (MaterialTextView) views[2], (MaterialCardView) views[0], (android.widget.RelativeLayout) views[7],
                    (MaterialTextView) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5],
                    (MaterialTextView) views[6]);
            binding.invalidateAll();
            return rooted(binding);
        });
        add(R.layout.row_step_yearly, "row_step_yearly", (component, root) -> {
            Object[] views = ViewDataBinding.volatile_(root, 15, app.ui.binding.StepYearlyBindingImpl.viewIdMap);
            app.ui.binding.StepYearlyBindingImpl binding = new app.ui.binding.StepYearlyBindingImpl(root,
                    (hu.selronia.tibowa.ui.step.StepYearlyChartsView) views[13], (AppCompatImageView) views[1],
                    (MaterialTextView) views[2], (MaterialCardView) views[0], (android.widget.RelativeLayout) views[7],
                    (MaterialTextView) views[3], (MaterialTextView) views[4], (MaterialTextView) views[5],
                    (MaterialTextView) views[6]);
            binding.invalidateAll();
            return rooted(binding);
        });
        add(R.layout.row_blood_oxygen_daily, "row_blood_oxygen_daily",
                (component, root) -> new app.ui.binding.BloodOxygenDailyBindingImpl(root));
        add(R.layout.row_blood_oxygen_weekly, "row_blood_oxygen_weekly",
                (component, root) -> new app.ui.binding.BloodOxygenFragmentBinding(root));
        add(R.layout.row_blood_oxygen_yearly, "row_blood_oxygen_yearly",
                (component, root) -> new app.ui.binding.BloodOxygenChartBinding(root));
        add(R.layout.row_blood_pressure_daily, "row_blood_pressure_daily",
                (component, root) -> new app.ui.binding.BloodPressureDailyRowBindingImpl(root));
        add(R.layout.row_blood_pressure_weekly, "row_blood_pressure_weekly",
                (component, root) -> new app.ui.binding.BloodPressureBinding(root));
        add(R.layout.row_blood_pressure_yearly, "row_blood_pressure_yearly",
                (component, root) -> new app.ui.binding.BloodPressureYearlyBindingImpl(root));
        add(R.layout.fragment_blood_oxygen_details, "fragment_blood_oxygen_details",
                (component, root) -> new app.ui.binding.BloodOxygenBinding(root));
        add(R.layout.fragment_blood_pressure_details, "fragment_blood_pressure_details",
                (component, root) -> new app.ui.binding.FragmentBloodPressureDetailsBindingImpl(root));
        add(R.layout.fragment_workout_details, "fragment_workout_details",
                (component, root) -> new app.ui.binding.WorkoutDetailsBinding(root));
        // The notification editor's correction and settings pages (their layouts hold the views by binding_N and id).
        add(R.layout.fragment_notification_edit_correction, "fragment_notification_edit_correction",
                (component, root) -> new app.ui.binding.SwitchSettingsBinding(root));
        add(R.layout.fragment_notification_edit_setting, "fragment_notification_edit_setting",
                (component, root) -> new app.ui.binding.NotificationSettingsBinding(root));
        add(R.layout.bottom_sheet_call_contacts_edit_setting, "bottom_sheet_call_contacts_edit_setting",
                (component, root) -> new app.ui.binding.ButtonGroupBinding(root));
        // The watch-face check page: its views by their ids, in the binding's constructor order.
        add(R.layout.fragment_watch_face, "fragment_watch_face", (component, root) -> rooted(new app.ui.binding.GridSwipeBinding(root,
                layouts.IncludedLayoutBinding.bind(root.findViewById(R.id.watch_face_check_scrim)),
                root.findViewById(R.id.list_view), root.findViewById(R.id.swipe_refresh),
                root.findViewById(R.id.watch_face_check_title), root.findViewById(R.id.watch_face_check_subtitle),
                root.findViewById(R.id.watch_face_check_first_card), root.findViewById(R.id.watch_face_check_second_card),
                (ConstraintLayout) root, root.findViewById(R.id.watch_face_check_first_button),
                root.findViewById(R.id.watch_face_check_second_button), root.findViewById(R.id.watch_face_check_third_button),
                root.findViewById(R.id.watch_face_check_card), root.findViewById(R.id.watch_face_check_preview),
                root.findViewById(R.id.watch_face_check_footer), root.findViewById(R.id.watch_face_check_footer_icon),
                root.findViewById(R.id.progress), root.findViewById(R.id.watch_face_check_footer_title),
                root.findViewById(R.id.watch_face_check_footer_subtitle), root.findViewById(R.id.watch_face_check_retry))));
    }

    private static ViewDataBinding rooted(ViewDataBinding binding) {
        binding.class_(binding.getRoot());
        return binding;
    }

    private void add(int layoutId, String name, Factory factory) {
        names.put(layoutId, name);
        factories.put(layoutId, factory);
    }

    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        Factory factory = factories.get(layoutId);
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String expected = "layout/" + names.get(layoutId) + "_0";
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + names.get(layoutId) + " is invalid. Received: " + tag);
        }
        return factory.create(bindingComponent, view);
    }

    public ViewDataBinding getDataBinder(Object bindingComponent, View[] views, int layoutId) {
        return views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }

    public int getLayoutId(String tag) {
        for (int i = 0; i < names.size(); i++) {
            if (("layout/" + names.valueAt(i) + "_0").equals(tag)) {
                return names.keyAt(i);
            }
        }
        return 0;
    }
}
