/*
 * Routes LiveData changes to many different screens. Each instance pairs a target object with an
 * integer kind, and onChanged casts both the target and the emitted value to the types that kind
 * expects before acting. Kinds 3, 4, 13, 15 and 16 call private helpers that follow the same
 * pattern as kind 0: put the chart data into the binding, redraw two charts, and, when the data's
 * updateAdapter flag is set, clear the flag, refill the row list, restore the selection by row id
 * and post a scroll action. The other kinds fill time fields and day toggles, rebuild chips from
 * JSON, map a chosen menu id to a setting string, or submit lists to adapters. Every kind above
 * 24, and every negative kind, runs the notification-list branch.
 */
package app.pulse;

import ads.admob.CallbackRunner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.call.adapter.CallContactsFragment;
import app.call.adapter.ContactEditAdapter;
import app.call.adapter.MainCallAdapter;
import app.call.adapter.NameOrderViewModel;
import chart.BloodOxygenChartData;
import chart.BloodPressureChartData;
import chart.FloatRangeData;
import chart.LabelValuePair;
import chart.LabeledIntRange;
import chart.LabeledRangeData;
import chart.PlaceholderData;
import chart.PulseChartData;
import chart.SleepChartData;
import chart.StepChartData;
import chart.StringIntPair;
import chart.WorkoutChartData;
import app.device.AppContext;
import app.device.ByteArrayUtils;
import app.dispatch2.DispatchRunnable2;
import app.dispatch2.LayoutInflaters;
import app.dispatch2.MultiTaskRunnable;
import app.notification.filter.ContactFilterFragment;
import app.notification.filter.LoadOptionsRunnable;
import app.notification.filter.NotificationAdapter;
import app.notification.filter.NotificationCorrectionFragment;
import app.notification.filter.NotificationEditSettingsFragment;
import app.ui.AdController2;
import app.ui.binding.AlarmEditBinding;
import app.ui.binding.BloodOxygenBinding;
import app.ui.binding.BloodOxygenBindingBase;
import app.ui.binding.FragmentBloodPressureDetailsBinding;
import app.ui.binding.FragmentBloodPressureDetailsBindingImpl;
import app.ui.binding.PulseChartsBinding;
import app.ui.binding.PulseSummaryBinding;
import app.ui.binding.DndEditBinding;
import app.ui.binding.FragmentSleepDetailsBinding;
import app.ui.binding.SleepDailyDetailsBinding;
import app.ui.binding.StepDailyAndDetailsBindingImpl;
import app.ui.binding.StepDailyAndDetailsBinding;
import app.ui.binding.TimerSettingsBinding;
import app.ui.binding.WorkoutChartsBindingBase;
import app.ui.binding.WorkoutDetailsBinding;
import app.ui.editors.ChipItem;
import app.weather.WeatherForecastFragment;
import app.workout.WorkoutDetailsAdapter;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WeatherEntry;
import hu.selronia.tibowa.db.WorkoutValueEntity;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.tibowa.ui.call.BottomSheetCallContactsEditSettingDialogFragment;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.ui.text.TextFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.EditorEndAction;
import hu.selronia.tibowa.ui.watch_face.FragmentUiRunnable;
import hu.selronia.tibowa.ui.watch_face.ListCommitCallback;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCheckFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditNewFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditResourceFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditorFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceStore;
import hu.selronia.tibowa.ui.workout.WorkoutDetailsFragment;
import hu.selronia.tibowa.ui.workout.WorkoutHeartRateZoneView;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Observer shared by several screens; the kind picks which handler runs on a change.
public final class ObserverDispatcher implements Observer {
    /**
     * Picks the branch in onChanged. Values 0 to 24 each have their own case, and any other value
     * falls into the default branch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its required type is fixed by kind: for example, kind
     * 0 needs a PulseDetailsFragment and kind 19 a MutableLiveData. It is held for the whole life
     * of this observer.
     */
    public final Object target;

    /**
     * Nothing is checked here. A kind paired with the wrong target type only fails when the first
     * change arrives and the cast in onChanged throws a ClassCastException.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs once per emission. The emitted value's type is also decided by kind, so both the target
     * cast and the value cast in a case must match what the observed LiveData produces.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                PulseDetailsFragment self = (PulseDetailsFragment) target;
                PulseChartData data = (PulseChartData) value;
                // A null binding means the fragment has no view. The whole change is then dropped,
                // including the list refresh, and the updateAdapter flag stays set for a later
                // emission of the same object.
                PulseChartsBinding binding = self.binding;
                if (binding != null) {
                    PulseSummaryBinding bindingImpl = (PulseSummaryBinding) binding;
                    // The data is stored on the binding, and bit 1 of dirtyFlags is set under the
                    // binding's own monitor, the same lock the flag word is guarded by. Only after
                    // that is property 5 notified and transient_ called, so both see the new data
                    // already marked dirty.
                    bindingImpl.viewModel = data;
                    synchronized (bindingImpl) {
                        bindingImpl.dirtyFlags |= 1L;
                    }
                    bindingImpl.notifyPropertyChanged(5);
                    bindingImpl.transient_();
                    // Both charts get the same data and the same adapter settings, cast to
                    // LabeledRangeData. They are redrawn only after data and parameters are both
                    // in place. This part runs on every emission, whether or not the list is
                    // refreshed.
                    self.binding.detailsChart.setData(data);
                    self.binding.detailsChart.setParameters((LabeledRangeData) self.adapter.settings);
                    self.binding.dailyChart.setData(data);
                    self.binding.dailyChart.setParameters((LabeledRangeData) self.adapter.settings);
                    self.binding.detailsChart.invalidate();
                    self.binding.dailyChart.invalidate();
                    // Clearing the flag first means that a later emission of the same data object
                    // updates only the charts and does not refill the list again.
                    if (data.updateAdapter) {
                        data.updateAdapter = false;
                        int lastVisiblePos = ((LinearLayoutManager) self.binding.list.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        DetailsAdapter adapter = self.adapter;
                        // The selection is remembered by row id rather than by position, since
                        // positions move when entries are replaced. -1 stands for no selection on
                        // both sides.
                        long selectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                        // Changes between the begin and end calls are grouped into one batch on
                        // the adapter's list.
                        self.adapter.dataList.beginBatchedUpdates();
                        // An empty list is filled with a plain addAll. Otherwise replaceAll swaps
                        // in the new entries and every position from 0 to the new size is marked
                        // changed, so rows that kept their place are rebound too. For example, 3
                        // old rows replaced by 5 entries mark positions 0 to 4.
                        if (self.adapter.dataList.size() == 0) {
                            self.adapter.dataList.clear();
                            self.adapter.dataList.addAll(data.entries);
                        } else {
                            self.adapter.dataList.replaceAll(data.entries);
                            self.adapter.notifyItemRangeChanged(0, data.entries.size());
                        }
                        self.adapter.dataList.endBatchedUpdates();
                        // Linear search for the remembered id in the refreshed list. If the
                        // selected entry with id 42 moved from position 7 to position 2, the
                        // selection becomes 2; if it no longer exists, the selection becomes -1.
                        if (selectedId != -1) {
                            int newPosition = -1;
                            for (int i = 0; i < self.adapter.dataList.size(); i++) {
                                if (selectedId == ((PulseEntity) self.adapter.dataList.get(i)).id) {
                                    newPosition = i;
                                    break;
                                }
                            }
                            self.adapter.selectedPosition = newPosition;
                        }
                        // The saved row position is posted for the next animation frame, so it
                        // runs after the batched changes above. Only then is the list attached
                        // again.
                        self.binding.list.postOnAnimation(new AdController2(lastVisiblePos, 1, self));
                        self.attachRecyclerView(self.binding.list);
                    }
                }
                break;
            }
            // Passes the emitted value unchanged to the target.
            case 1: {
                ((kotlinx.coroutines.channels.lpt9_2) target).default_(value);
                break;
            }
            case 2: {
                // Both the emitted reminder and the view model's current reminder are
                // dereferenced, so both must be non-null when this runs. The start and end times
                // are converted to a time of day and formatted into two inputs.
                ReminderEditFragment self = (ReminderEditFragment) target;
                ReminderEntity entity = (ReminderEntity) value;
                self.binding.thirdInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, entity.getTimeStart())));
                self.binding.secondInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, entity.getTimeEnd())));
                // The day flags are read from the view model's current value, which is not
                // necessarily the same object that was just emitted.
                ReminderEntity e = (ReminderEntity) self.viewModel.reminderLiveData.getValue();
                TimerSettingsBinding b = self.binding;
                // Seven toggles and the calendar are passed with seven day flags, Sunday first
                // through Saturday. Which toggle ends up showing which day is decided inside
                // bindDayToggles.
                ScheduleUtils.bindDayToggles(b.firstToggle, b.secondToggle, b.thirdToggle, b.fourthToggle,
                    b.fifthToggle, b.sixthToggle, b.seventhToggle, self.calendar,
                    e.isDaySunday(), e.isDayMonday(), e.isDayTuesday(), e.isDayWednesday(),
                    e.isDayThursday(), e.isDayFriday(), e.isDaySaturday());
                break;
            }
            case 3: {
                updateSleepDetails(value);
                break;
            }
            case 4: {
                updateStepDetails(value);
                break;
            }
            case 5: {
                TextFragment self = (TextFragment) target;
                String json = (String) value;
                // A null or empty string keeps the current chips. Only a non-empty string clears
                // them and rebuilds from the JSON array.
                if (json != null && !json.isEmpty()) {
                    // The clearing happens before beginBatchedUpdates, so it is not part of the
                    // batch that the added chips go into.
                    self.chipList.clear();
                    self.binding.chipGroup.removeAllViews();
                    self.chipList.beginBatchedUpdates();
                    try {
                        JSONArray array = new JSONArray(json);
                        for (int i = 0, length = array.length(); i < length; i++) {
                            JSONObject object = array.getJSONObject(i);
                            // An entry becomes a chip only if it has both an "f" and an "r"
                            // string. For example, [{"f":"a","r":"b"},{"f":"c"}] yields one chip.
                            String find = object.optString("f", null);
                            String replace = object.optString("r", null);
                            if (find != null && replace != null) {
                                ChipItem item = new ChipItem(find, replace);
                                self.chipList.addAll(new ChipItem[]{item}, false);
                            }
                        }
                    } catch (JSONException e) {
                        // On malformed JSON the chips added before the error stay in place and the
                        // error is logged. The finally block always closes the batch, even after a
                        // parse failure.
                        AppContext.instance.logError("TextFragment.onLoadCharReplacement() ", e);
                    } finally {
                        self.chipList.endBatchedUpdates();
                    }
                }
                break;
            }
            case 6: {
                BottomSheetWatchFaceSettingDialogFragment self = (BottomSheetWatchFaceSettingDialogFragment) target;
                int id = (Integer) value;
                WatchFaceStore store = self.viewModel;
                // Only the alternative-algorithm menu id selects "ALTERNATIVE". Any other id,
                // known or not, stores "DEFAULT".
                if (id == R.id.setting_watch_face_viewer_alternative_algorithm) {
                    store.preferences.setValue("ALTERNATIVE");
                } else {
                    store.preferences.setValue("DEFAULT");
                }
                break;
            }
            case 7: {
                WatchFaceCustomFragment self = (WatchFaceCustomFragment) target;
                List list = (List) value;
                SwipeRefreshLayout refresh = self.binding.swipeRefresh;
                // The refresh spinner is stopped on every emission, even a null one. A null list
                // leaves the adapter's current contents as they are.
                if (refresh.isRefreshing()) refresh.setRefreshing(false);
                if (list != null) {
                    // The list is submitted together with a callback object created for this
                    // fragment.
                    self.adapter.submitList(list, new ListCommitCallback(self, 0));
                }
                break;
            }
            case 8: {
                WatchFaceEditNewFragment self = (WatchFaceEditNewFragment) target;
                List list = (List) value;
                WatchFaceEditAdapter adapter = self.adapter;
                Reference fragmentRef = adapter.fragmentRef;
                // The emitted list is not used here. The adapter reads the state list again from
                // the fragment behind its own fragmentRef, and does nothing when that reference is
                // missing or already cleared.
                if (fragmentRef != null && fragmentRef.get() != null) {
                    adapter.submitList((List) ((WatchFaceEditNewFragment) adapter.fragmentRef.get()).viewModel.state.getValue(), new DispatchRunnable2(adapter, 9));
                }
                break;
            }
            case 9: {
                WatchFaceEditResourceFragment self = (WatchFaceEditResourceFragment) target;
                WatchFaceModel model = (WatchFaceModel) value;
                // The work is posted 1800 ms later on the view's animation timeline. getView()
                // must be non-null when the change arrives, because it is dereferenced right away.
                self.getView().postOnAnimationDelayed(new MultiTaskRunnable(24, self, model), 1800L);
                break;
            }
            case 10: {
                WatchFaceEditorFragment self = (WatchFaceEditorFragment) target;
                List list = (List) value;
                // Same refresh-stop and null-list handling as kind 7, using this fragment's
                // refresh layout and its own callback.
                SwipeRefreshLayout refresh = self.binding.refreshLayout;
                if (refresh.isRefreshing()) refresh.setRefreshing(false);
                if (list != null) {
                    self.adapter.submitList(list, new EditorEndAction(self, 0));
                }
                break;
            }
            case 11: {
                WatchFaceCheckFragment self = (WatchFaceCheckFragment) target;
                List list = (List) value;
                // Same refresh-stop and null-list handling as kind 7, using a FragmentUiRunnable
                // as the callback.
                SwipeRefreshLayout refresh = self.binding.refreshLayout;
                if (refresh.isRefreshing()) refresh.setRefreshing(false);
                if (list != null) {
                    self.adapter.submitList(list, new FragmentUiRunnable(self, 1));
                }
                break;
            }
            case 12: {
                WeatherForecastFragment self = (WeatherForecastFragment) target;
                List list = (List) value;
                // The emitted list is not used. The screen is refreshed only when the view is
                // active, the automatic location is on (the view model loads the weather only then)
                // and a location is cached.
                if (self.isViewActive() && ((Boolean) self.viewModel.autoLocation.getValue()) && self.viewModel.cachedLocation.getValue() != null) {
                    // The values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. The content is
                    // hidden (GONE) first and shown again only further down, once a non-empty list
                    // has been confirmed.
                    self.binding.content.setVisibility(8);
                    self.binding.summaryLabel.setVisibility(4);
                    self.binding.detailsLabel.setVisibility(4);
                    MutableLiveData weatherLiveData = self.viewModel.locationSetting;
                    if (weatherLiveData != null) {
                        Object obj = weatherLiveData.getValue();
                        if (obj != null) {
                            // Each metric label and its icon share one test. A positive value
                            // makes both INVISIBLE, keeping their space, while zero or less makes
                            // both GONE. For example, rainValue 3 gives 4 and rainValue 0 gives 8.
                            self.binding.rainLabel.setVisibility(((WeatherEntry) obj).rainValue > 0 ? 4 : 8);
                            self.binding.rainIcon.setVisibility(((WeatherEntry) obj).rainValue > 0 ? 4 : 8);
                            self.binding.snowLabel.setVisibility(((WeatherEntry) obj).snowValue > 0 ? 4 : 8);
                            self.binding.snowIcon.setVisibility(((WeatherEntry) obj).snowValue > 0 ? 4 : 8);
                            self.binding.cloudLabel.setVisibility(((WeatherEntry) obj).cloudsAll > 0.0F ? 4 : 8);
                            self.binding.cloudIcon.setVisibility(((WeatherEntry) obj).cloudsAll > 0.0F ? 4 : 8);
                            self.binding.humidityLabel.setVisibility(((WeatherEntry) obj).humidity > 0.0F ? 4 : 8);
                            self.binding.humidityIcon.setVisibility(((WeatherEntry) obj).humidity > 0.0F ? 4 : 8);
                        }
                    }
                    self.binding.errorView.setVisibility(8);
                    self.binding.headerIcon.setVisibility(4);
                    // The content is shown again only if the locationEnabled list is non-empty.
                    // Otherwise it stays GONE and the header icon stays INVISIBLE.
                    if (!((List) self.viewModel.locationEnabled.getValue()).isEmpty()) {
                        // The provider setting picks the header icon. Any string other than the
                        // two checked leaves the icon's image unchanged.
                        String source = (String) self.viewModel.providerSetting.getValue();
                        if (source.equals("OPEN_WEATHER_MAP")) {
                            self.binding.headerIcon.setImageResource(R.drawable.ic_open_weather_map);
                        } else if (source.equals("ACCU_WEATHER")) {
                            self.binding.headerIcon.setImageResource(R.drawable.ic_accu_weather);
                        }
                        self.binding.content.setVisibility(0);
                        // The follow-up action is delayed by the platform's medium animation time,
                        // so it starts after the content has become visible.
                        self.getView().postOnAnimationDelayed(new DispatchRunnable2(self, 14), self.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                    }
                }
                break;
            }
            case 13: {
                updateWorkoutDetails(value);
                break;
            }
            case 14: {
                AlarmEditFragment self = (AlarmEditFragment) target;
                AlarmEntity entity = (AlarmEntity) value;
                // A null alarm means there is nothing to edit, so the fragment goes back. A
                // non-null alarm fills the time field and the day toggles from the view model's
                // current alarm.
                if (entity != null) {
                    self.binding.noteEdit.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, entity.getTime())));
                    AlarmEntity e = (AlarmEntity) self.viewModel.alarm.getValue();
                    AlarmEditBinding b = self.binding;
                    ScheduleUtils.bindDayToggles(b.mondayToggle, b.tuesdayToggle, b.wednesdayToggle, b.thursdayToggle,
                        b.fridayToggle, b.saturdayToggle, b.sundayToggle, self.calendar, e.isDaySunday(), e.isDayMonday(), e.isDayTuesday(),
                        e.isDayWednesday(), e.isDayThursday(), e.isDayFriday(), e.isDaySaturday());
                } else {
                    self.handleBack();
                }
                break;
            }
            case 15: {
                updateBloodOxygenDetails(value);
                break;
            }
            case 16: {
                updateBloodPressureDetails(value);
                break;
            }
            case 17: {
                BottomSheetCallContactsEditSettingDialogFragment self = (BottomSheetCallContactsEditSettingDialogFragment) target;
                int selected = (Integer) value;
                NameOrderViewModel viewModel = self.viewModel;
                // Maps the chosen menu id to a name-order string. The first-name id stores
                // "FIRST_NAME", the last-name id stores "LAST_NAME", and any other id stores
                // "DEFAULT".
                if (selected == R.id.setting_contact_order_first_name_first) {
                    viewModel.nameOrder.setValue("FIRST_NAME");
                } else if (((Integer) value).intValue() == R.id.setting_contact_order_last_name_first) {
                    viewModel.nameOrder.setValue("LAST_NAME");
                } else {
                    viewModel.nameOrder.setValue("DEFAULT");
                }
                break;
            }
            case 18: {
                CallContactsEditFragment self = (CallContactsEditFragment) target;
                List list = (List) value;
                // The emitted list is not used. The adapter's filter is applied again over
                // whatever data it already holds.
                ContactEditAdapter.applyFilter(self.adapter);
                break;
            }
            case 19: {
                MutableLiveData self = (MutableLiveData) target;
                // A true value is turned back into false, so the flag acts as a one-time signal. A
                // false value does nothing, which also ends the loop when the target is the same
                // LiveData being observed. A null value throws when it is unboxed.
                if (((Boolean) value)) {
                    self.setValue(Boolean.FALSE);
                }
                break;
            }
            case 20: {
                CallContactsFragment self = (CallContactsFragment) target;
                List list = (List) value;
                // Runs only while the binding exists and the view is active. The adapter then
                // takes the database list from the fragment behind its fragmentRef, not the
                // emitted list, and that reference must still be set.
                if (self.binding != null && self.isViewActive()) {
                    MainCallAdapter adapter = self.getAdapter();
                    adapter.submitList((List) ((CallContactsFragment) adapter.fragmentRef.get()).viewModel.database.getValue());
                    self.binding.recyclerView.setVisibility(0);
                }
                break;
            }
            case 21: {
                DndEditFragment self = (DndEditFragment) target;
                DndEntity entity = (DndEntity) value;
                // Same pattern as kind 2: both DND entities must be non-null. The start and end
                // times fill two inputs, and the day flags of the view model's current entity
                // drive the seven toggles.
                self.binding.passwordInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, entity.getTimeStart())));
                self.binding.emailInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, entity.getTimeEnd())));
                DndEntity e = (DndEntity) self.viewModel.entityData.getValue();
                DndEditBinding b = self.binding;
                ScheduleUtils.bindDayToggles(b.toggleOne, b.toggleTwo, b.toggleThree, b.toggleFour,
                    b.toggleFive, b.toggleSix, b.toggleSeven, self.calendar,
                    e.isDaySunday(), e.isDayMonday(), e.isDayTuesday(), e.isDayWednesday(),
                    e.isDayThursday(), e.isDayFriday(), e.isDaySaturday());
                break;
            }
            case 22: {
                NotificationCorrectionFragment self = (NotificationCorrectionFragment) target;
                NotificationGroupEntity entity = (NotificationGroupEntity) value;
                // The emitted group is not used. The fragment refreshes its correction view from
                // its own state.
                self.updateCorrection(true);
                break;
            }
            case 23: {
                ContactFilterFragment self = (ContactFilterFragment) target;
                NotificationGroupEntity entity = (NotificationGroupEntity) value;
                // The emitted group is not used. The chip states are refreshed from the fragment's
                // own data.
                self.updateChipStates(true);
                break;
            }
            case 24: {
                NotificationEditSettingsFragment self = (NotificationEditSettingsFragment) target;
                NotificationGroupEntity entity = (NotificationGroupEntity) value;
                // The emitted group is not used. Loading the options is delayed by the platform's
                // short animation time, and getView() must be non-null at this point.
                self.getView().postDelayed(new LoadOptionsRunnable(self, 1), self.getResources().getInteger(android.R.integer.config_shortAnimTime));
                break;
            }
            default: {
                // Changes to the list below are made to a copy of the emitted list, and the copy
                // is submitted.
                NotificationAdapter self = (NotificationAdapter) target;
                List list = (List) value;
                // The list is submitted only while the fragment behind the reference is still
                // alive and its lifecycle is at least CREATED, which includes STARTED and RESUMED.
                // A cleared reference or a DESTROYED or INITIALIZED fragment drops the update.
                if (self.fragmentRef.get() != null && ((NotificationFragment) self.fragmentRef.get()).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    // The placeholder row is inserted only while the ads are not bought off. With 0
                    // or 1 items it goes to index 0; with 5 items it becomes the second of 6.
                    if (!LayoutInflaters.isPurchased(ByteArrayUtils.NUL_SEQUENCE.instance.getSettings())) {
                        // Placeholder row for an ad, placed second unless the list is short
                        list = new ArrayList(list);
                        // The placeholder row carries the fixed id -9999L, which keeps it separate
                        // from real group rows.
                        list.add(list.size() <= 1 ? 0 : 1, new NotificationGroupEntity(-9999L, "Ad", false,
                            null, false, false, true, true, false, 0, 0, 0, true, true, false, false, false, 0, false,
                            NotificationGroupEntity.GroupDisplay.AUTO.name(), NotificationGroupEntity.GroupOrder.NORMAL.name(),
                            true, true, false, true, true, false, "", "", false, true, true, false, 0));
                    }
                    // The list is submitted together with a CallbackRunner for this adapter,
                    // whether or not the placeholder row was added.
                    self.submitList(list, new CallbackRunner(self, 6));
                }
                break;
            }
        }
    }

    /**
     * Step version of the kind 0 chart-and-list update. It uses FloatRangeData settings,
     * ActivityEntity ids for the selection search, and kind 10 for the posted scroll action.
     */
    private final void updateStepDetails(Object data) {
        StepDetailsFragment self = (StepDetailsFragment) target;
        StepChartData castedData = (StepChartData) data;
        StepDailyAndDetailsBinding b = self.binding;
        // A null binding means there is no view. The emission is then dropped and updateAdapter
        // stays set.
        if (b != null) {
            StepDailyAndDetailsBindingImpl bindingImpl = (StepDailyAndDetailsBindingImpl) b;
            bindingImpl.viewModel = castedData;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.transient_();
            self.binding.detailsChartView.setData(castedData);
            self.binding.detailsChartView.setParameters((FloatRangeData) self.adapter.settings);
            self.binding.dailyChartView.setData(castedData);
            self.binding.dailyChartView.setParameters((FloatRangeData) self.adapter.settings);
            self.binding.detailsChartView.invalidate();
            self.binding.dailyChartView.invalidate();
            // The list is rebuilt only when the data asks for it, and the flag is cleared first so
            // the same data object does not trigger a rebuild twice.
            if (castedData.updateAdapter) {
                castedData.updateAdapter = false;
                int visibleItem = ((LinearLayoutManager) self.binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                DetailsAdapter adapter = self.adapter;
                // The selected row id is saved before replaceAll moves positions. The loop below
                // looks for it again, ending with -1 if the entry is gone.
                long currentSelectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                self.adapter.dataList.beginBatchedUpdates();
                // When the list is empty a plain addAll is used. Otherwise replaceAll is followed
                // by a change notice for positions 0 to the new size minus one.
                if (self.adapter.dataList.size() == 0) {
                    self.adapter.dataList.clear();
                    self.adapter.dataList.addAll(castedData.entries);
                } else {
                    self.adapter.dataList.replaceAll(castedData.entries);
                    self.adapter.notifyItemRangeChanged(0, castedData.entries.size());
                }
                self.adapter.dataList.endBatchedUpdates();
                if (currentSelectedId != -1) {
                    int newPosition = -1;
                    for (int i = 0; i < self.adapter.dataList.size(); i++) {
                        if (currentSelectedId == ((ActivityEntity) self.adapter.dataList.get(i)).id) {
                            newPosition = i;
                            break;
                        }
                    }
                    self.adapter.selectedPosition = newPosition;
                }
                // The last fully visible row from before the update is handed to the scroll
                // action, which runs on the next animation frame.
                self.binding.recyclerView.postOnAnimation(new AdController2(visibleItem, 10, self));
                self.attachRecyclerView(self.binding.recyclerView);
            }
        }
    }

    /**
     * Sleep version of the same update. The binding's flag field here is mDirtyFlags, the charts
     * take PlaceholderData through setParameter, and the selection is matched on SleepValueEntity
     * ids.
     */
    private final void updateSleepDetails(Object data) {
        SleepDetailsFragment self = (SleepDetailsFragment) target;
        SleepChartData castedData = (SleepChartData) data;
        FragmentSleepDetailsBinding b = self.binding;
        // The emission is ignored while the binding is null.
        if (b != null) {
            SleepDailyDetailsBinding bindingImpl = (SleepDailyDetailsBinding) b;
            bindingImpl.viewModel = castedData;
            synchronized (bindingImpl) {
                bindingImpl.mDirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.transient_();
            self.binding.detailsChart.setData(castedData);
            self.binding.detailsChart.setParameter((PlaceholderData) self.adapter.settings);
            self.binding.dailyChart.setData(castedData);
            self.binding.dailyChart.setParameter((PlaceholderData) self.adapter.settings);
            self.binding.detailsChart.invalidate();
            self.binding.dailyChart.invalidate();
            // When the data asks for a list refresh, the refresh mirrors the step case: clear the
            // flag, save the last visible row and the selected id, then refill inside one batch.
            if (castedData.updateAdapter) {
                castedData.updateAdapter = false;
                int visibleItem = ((LinearLayoutManager) self.binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                DetailsAdapter adapter = self.adapter;
                long currentSelectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                self.adapter.dataList.beginBatchedUpdates();
                if (self.adapter.dataList.size() == 0) {
                    self.adapter.dataList.clear();
                    self.adapter.dataList.addAll(castedData.entries);
                } else {
                    self.adapter.dataList.replaceAll(castedData.entries);
                    self.adapter.notifyItemRangeChanged(0, castedData.entries.size());
                }
                self.adapter.dataList.endBatchedUpdates();
                // The selection is searched again by id. An entry that has gone away leaves the
                // selection at -1.
                if (currentSelectedId != -1) {
                    int newPosition = -1;
                    for (int i = 0; i < self.adapter.dataList.size(); i++) {
                        if (currentSelectedId == ((SleepValueEntity) self.adapter.dataList.get(i)).id) {
                            newPosition = i;
                            break;
                        }
                    }
                    self.adapter.selectedPosition = newPosition;
                }
                // The scroll action gets kind 9 and the row position captured before the refill.
                self.binding.recyclerView.postOnAnimation(new AdController2(visibleItem, 9, self));
                self.attachRecyclerView(self.binding.recyclerView);
            }
        }
    }

    /**
     * Blood pressure version. The adapter is a DetailsAdapter from another package whose rows live
     * in items. Its settings are used as LabelValuePair and its rows are matched as
     * BloodPressureEntity.
     */
    private final void updateBloodPressureDetails(Object data) {
        BloodPressureDetailsFragment self = (BloodPressureDetailsFragment) target;
        BloodPressureChartData castedData = (BloodPressureChartData) data;
        FragmentBloodPressureDetailsBinding b = self.binding;
        // While the binding is null, nothing is updated.
        if (b != null) {
            FragmentBloodPressureDetailsBindingImpl bindingImpl = (FragmentBloodPressureDetailsBindingImpl) b;
            bindingImpl.viewModel = castedData;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.transient_();
            self.binding.chartDetail.setData(castedData);
            self.binding.chartDetail.setParameters((LabelValuePair) self.adapter.settings);
            self.binding.chartDaily.setData(castedData);
            self.binding.chartDaily.setParameters((LabelValuePair) self.adapter.settings);
            self.binding.chartDetail.invalidate();
            self.binding.chartDaily.invalidate();
            // The list is refilled only when the flag is set. An empty items list gets addAll;
            // otherwise replaceAll is followed by a range-change notice over the new entry count.
            if (castedData.updateAdapter) {
                castedData.updateAdapter = false;
                int visibleItem = ((LinearLayoutManager) self.binding.list.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                ui.bloodoxygen.DetailsAdapter adapter = self.adapter;
                long currentSelectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                self.adapter.items.beginBatchedUpdates();
                if (self.adapter.items.size() == 0) {
                    self.adapter.items.clear();
                    self.adapter.items.addAll(castedData.entries);
                } else {
                    self.adapter.items.replaceAll(castedData.entries);
                    self.adapter.notifyItemRangeChanged(0, castedData.entries.size());
                }
                self.adapter.items.endBatchedUpdates();
                // The previously selected id is matched against BloodPressureEntity ids, giving -1
                // when it is not found.
                if (currentSelectedId != -1) {
                    int newPosition = -1;
                    for (int i = 0; i < self.adapter.items.size(); i++) {
                        if (currentSelectedId == ((BloodPressureEntity) self.adapter.items.get(i)).id) {
                            newPosition = i;
                            break;
                        }
                    }
                    self.adapter.selectedPosition = newPosition;
                }
                // The scroll action uses kind 17 and is posted before the list is attached again.
                self.binding.list.postOnAnimation(new AdController2(visibleItem, 17, self));
                self.attachRecyclerView(self.binding.list);
            }
        }
    }

    /**
     * Blood oxygen version, using the same adapter type as blood pressure. Settings are cast to
     * StringIntPair and the selection is matched on BloodOxygenEntity ids.
     */
    private final void updateBloodOxygenDetails(Object data) {
        BloodOxygenDetailsFragment self = (BloodOxygenDetailsFragment) target;
        BloodOxygenChartData castedData = (BloodOxygenChartData) data;
        BloodOxygenBindingBase b = self.binding;
        // Without a binding the change is ignored.
        if (b != null) {
            BloodOxygenBinding bindingImpl = (BloodOxygenBinding) b;
            bindingImpl.viewModel = castedData;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.transient_();
            self.binding.detailsChart.setData(castedData);
            self.binding.detailsChart.setParameters((StringIntPair) self.adapter.settings);
            self.binding.dailyChart.setData(castedData);
            self.binding.dailyChart.setParameters((StringIntPair) self.adapter.settings);
            self.binding.detailsChart.invalidate();
            self.binding.dailyChart.invalidate();
            // The refill, batching and selection search follow the blood pressure case step for
            // step, on the recordsList view.
            if (castedData.updateAdapter) {
                castedData.updateAdapter = false;
                int visibleItem = ((LinearLayoutManager) self.binding.recordsList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                ui.bloodoxygen.DetailsAdapter adapter = self.adapter;
                long currentSelectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                self.adapter.items.beginBatchedUpdates();
                if (self.adapter.items.size() == 0) {
                    self.adapter.items.clear();
                    self.adapter.items.addAll(castedData.entries);
                } else {
                    self.adapter.items.replaceAll(castedData.entries);
                    self.adapter.notifyItemRangeChanged(0, castedData.entries.size());
                }
                self.adapter.items.endBatchedUpdates();
                if (currentSelectedId != -1) {
                    int newPosition = -1;
                    for (int i = 0; i < self.adapter.items.size(); i++) {
                        if (currentSelectedId == ((BloodOxygenEntity) self.adapter.items.get(i)).id) {
                            newPosition = i;
                            break;
                        }
                    }
                    self.adapter.selectedPosition = newPosition;
                }
                // Kind 15 is passed to the scroll action along with the last fully visible row
                // from before the refill.
                self.binding.recordsList.postOnAnimation(new AdController2(visibleItem, 15, self));
                self.attachRecyclerView(self.binding.recordsList);
            }
        }
    }

    /**
     * Workout version. Besides the two charts, it fills six heart-rate zone shares in the zone
     * view from the same entries, then refreshes the list.
     */
    private final void updateWorkoutDetails(Object data) {
        WorkoutDetailsFragment self = (WorkoutDetailsFragment) target;
        WorkoutChartData castedData = (WorkoutChartData) data;
        WorkoutChartsBindingBase b = self.binding;
        // Skipped entirely when the binding is null. This also skips the zone counts.
        if (b != null) {
            WorkoutDetailsBinding bindingImpl = (WorkoutDetailsBinding) b;
            bindingImpl.dataHolder = castedData;
            synchronized (bindingImpl) {
                bindingImpl.dirtyFlags |= 1L;
            }
            bindingImpl.notifyPropertyChanged(5);
            bindingImpl.transient_();
            self.binding.chartsTwo.setData(castedData);
            // Both charts and the zone bucketing below use the same chartParams object as their
            // reference.
            self.binding.chartsTwo.setParameters(self.adapter.chartParams);
            self.binding.chartsOne.setData(castedData);
            self.binding.chartsOne.setParameters(self.adapter.chartParams);
            WorkoutHeartRateZoneView zoneView = self.binding.heartRateView;
            LabeledIntRange range = self.adapter.chartParams;
            int zone1 = 0, zone2 = 0, zone3 = 0, zone4 = 0, zone5 = 0, zone6 = 0;
            // Bucket each sample by its percentage of the reference value
            for (WorkoutValueEntity entry : (List<WorkoutValueEntity>) castedData.activityEntries) {
                // The percentage is truncated toward zero. For example, value 150 against avgValue
                // 200 gives 75, which lands in the 71 to 80 bucket. An avgValue of 0 turns a
                // positive value into Integer.MAX_VALUE (top bucket) and a zero value into 0
                // (lowest bucket).
                int value = (int) ((float) entry.value / range.avgValue * 100f);
                // The buckets are up to 50, 51 to 60, 61 to 70, 71 to 80, 81 to 90, and above 90.
                // Their counters are written to zone indices 0 through 5 in that same rising
                // order.
                if (value <= 50) zone3++;
                else if (value <= 60) zone2++;
                else if (value <= 70) zone1++;
                else if (value <= 80) zone4++;
                else if (value <= 90) zone5++;
                else zone6++;
            }
            // Each share is the counter divided by the sample count, times 100, rounded. For
            // example, 3 of 8 samples gives 37.5, which rounds to 38, so the six shares can add up
            // to 99 or 101. A zero counter writes 0 without dividing, which also keeps an empty
            // entry list from dividing by zero.
            if (zone3 > 0) zoneView.zoneCounts.append(0, java.lang.Math.round(((float)zone3 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(0, 0);
            if (zone2 > 0) zoneView.zoneCounts.append(1, java.lang.Math.round(((float)zone2 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(1, 0);
            if (zone1 > 0) zoneView.zoneCounts.append(2, java.lang.Math.round(((float)zone1 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(2, 0);
            if (zone4 > 0) zoneView.zoneCounts.append(3, java.lang.Math.round(((float)zone4 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(3, 0);
            if (zone5 > 0) zoneView.zoneCounts.append(4, java.lang.Math.round(((float)zone5 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(4, 0);
            if (zone6 > 0) zoneView.zoneCounts.append(5, java.lang.Math.round(((float)zone6 / castedData.activityEntries.size()) * 100));
            else zoneView.zoneCounts.append(5, 0);
            // The charts and the zone view are redrawn only after all six shares have been
            // written.
            self.binding.chartsTwo.invalidate();
            self.binding.chartsOne.invalidate();
            self.binding.heartRateView.invalidate();
            // The list refresh matches the other helpers, but works on the adapter's differ and on
            // WorkoutValueEntity ids.
            if (castedData.updateAdapter) {
                castedData.updateAdapter = false;
                int visibleItem = ((LinearLayoutManager) self.binding.recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                WorkoutDetailsAdapter adapter = self.adapter;
                long currentSelectedId = adapter.selectedPosition == -1 ? -1 : adapter.getItemId(adapter.selectedPosition);
                self.adapter.differ.beginBatchedUpdates();
                if (self.adapter.differ.size() == 0) {
                    self.adapter.differ.clear();
                    self.adapter.differ.addAll(castedData.activityEntries);
                } else {
                    self.adapter.differ.replaceAll(castedData.activityEntries);
                    self.adapter.notifyItemRangeChanged(0, castedData.activityEntries.size());
                }
                self.adapter.differ.endBatchedUpdates();
                if (currentSelectedId != -1) {
                    int newPosition = -1;
                    for (int i = 0; i < self.adapter.differ.size(); i++) {
                        if (currentSelectedId == ((WorkoutValueEntity) self.adapter.differ.get(i)).id) {
                            newPosition = i;
                            break;
                        }
                    }
                    self.adapter.selectedPosition = newPosition;
                }
                // The scroll action gets kind 14 and the row position captured before the refill.
                self.binding.recyclerView.postOnAnimation(new AdController2(visibleItem, 14, self));
                // The extra delayed action is posted only when the second layout is not visible
                // yet and there is at least one entry. Its delay is the platform's medium
                // animation time.
                if (self.binding.linearLayoutTwo.getVisibility() != android.view.View.VISIBLE && castedData.activityEntries != null && !castedData.activityEntries.isEmpty()) {
                    self.getView().postDelayed(new io.sentry.android.core.Com1_2(self, 12), self.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                }
                // The list is attached again last, after the scroll action and the delayed action
                // have been posted.
                self.attachRecyclerView(self.binding.recyclerView);
            }
        }
    }
}
