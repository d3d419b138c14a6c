/*
 * Reacts to LiveData values in one of eight ways, chosen by the kind number given at construction;
 * each branch casts the stored fragment, the stored target and the incoming value to the types
 * that kind expects, so a kind paired with the wrong fragment fails with ClassCastException when
 * the first value arrives. Most kinds treat the value as a one-shot signal: they act only on true
 * or non-null and then write false or null back into the target LiveData, clearing the signal.
 * Kind 2 instead schedules a delayed task on a view and never clears anything.
 */
package app.charts;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import color.ColorMath;
import app.device.AppContext;
import app.device.AppPreferences;
import app.device.DeviceService;
import app.dispatch2.MultiTaskRunnable;
import app.ads2.ViewUtils2;
import app.pulse.ChartsPagerAdapter;
import app.workout.DayClickListener;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenMainFragment;
import hu.selronia.tibowa.ui.step.StepMainFragment;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorDialogFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.ui.weather.BottomSheetWeatherSettingDialogFragment;
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;
import hu.selronia.tibowa.ui.workout.WorkoutMainFragment;
import hu.selronia.tibowa.uimanager.PermissionDialogs;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;

import watchface.TextElement;
import watchface.WatchElement;
import watchface.WatchFaceElement;

public final class FragmentObserver implements Observer {
    /**
     * Picks the branch in onChanged; 0 to 6 have their own cases and any other value, negative
     * ones included, runs the blood-oxygen branch.
     */
    public final int kind;
    /**
     * Cast to a different fragment class in every branch; held as a strong reference for as long
     * as this observer exists.
     */
    public final Fragment fragment;
    /**
     * A MutableLiveData to clear for every kind except 2, where it is the View that receives the
     * delayed task.
     */
    public final Object target;

    public FragmentObserver(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.target = obj;
    }

    /**
     * In the Boolean kinds (0, 4, 5, 6 and the default) obj is unboxed without a null check, so a
     * null emission there throws NullPointerException.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                StepMainFragment stepMainFragment = (StepMainFragment) this.fragment;
                MutableLiveData refreshLiveData = (MutableLiveData) this.target;
                // Only true starts the refresh; false, including the false written back at the
                // end, does nothing.
                if ((Boolean) obj) {
                    ChartsPagerAdapter pagerAdapter = stepMainFragment.pagerAdapter;
                    // Without an adapter no page is refreshed, yet the signal is still cleared
                    // below.
                    if (pagerAdapter != null) {
                        // The pages by position: day (StepYearFragment), week, month, year (StepDayFragment).
                        Reference chartRef = pagerAdapter.firstFragmentRef;
                        // Each page is checked both for a missing reference and for a cleared one,
                        // since get() returns null once the referent is gone.
                        if (chartRef != null && chartRef.get() != null) {
                            ((StepYearFragment) stepMainFragment.pagerAdapter.firstFragmentRef.get()).refreshData();
                        }
                        Reference dayListRef = stepMainFragment.pagerAdapter.secondFragmentRef;
                        // The second and fourth pages follow the same recipe with
                        // StepPeriodAdapter: rebuild parameters from the fragment's ad config and
                        // shared preferences, rebind every row, then invalidate item decorations
                        // so spacing based on the old parameters is recomputed.
                        if (dayListRef != null && dayListRef.get() != null && ((StepWeekFragment) stepMainFragment.pagerAdapter.secondFragmentRef.get()).getAdapter() != null) {
                            StepPeriodAdapter dayListAdapter = ((StepWeekFragment) stepMainFragment.pagerAdapter.secondFragmentRef.get()).getAdapter();
                            dayListAdapter.parameters = ViewUtils2.readStepChartConfig(((StepWeekFragment) dayListAdapter.fragmentRef.get()).getAdConfig(), ((StepWeekFragment) dayListAdapter.fragmentRef.get()).getSharedPrefs());
                            dayListAdapter.notifyDataSetChanged();
                            ((StepWeekFragment) dayListAdapter.fragmentRef.get()).binding.recyclerView.invalidateItemDecorations();
                        }
                        Reference recordRef = stepMainFragment.pagerAdapter.thirdFragmentRef;
                        if (recordRef != null && recordRef.get() != null && ((StepMonthFragment) stepMainFragment.pagerAdapter.thirdFragmentRef.get()).getAdapter() != null) {
                            ChartAdapter recordAdapter = ((StepMonthFragment) stepMainFragment.pagerAdapter.thirdFragmentRef.get()).getAdapter();
                            // The third page's ChartAdapter reloads its own settings rather than
                            // receiving parameters from here.
                            recordAdapter.loadChartSettings();
                            recordAdapter.notifyDataSetChanged();
                            ((StepMonthFragment) recordAdapter.fragment.get()).binding.recyclerView.invalidateItemDecorations();
                        }
                        Reference periodListRef = stepMainFragment.pagerAdapter.fourthFragmentRef;
                        if (periodListRef != null && periodListRef.get() != null && ((StepDayFragment) stepMainFragment.pagerAdapter.fourthFragmentRef.get()).getAdapter() != null) {
                            StepPeriodAdapter periodListAdapter = ((StepDayFragment) stepMainFragment.pagerAdapter.fourthFragmentRef.get()).getAdapter();
                            periodListAdapter.parameters = ViewUtils2.readStepChartConfig(((StepDayFragment) periodListAdapter.fragmentRef.get()).getAdConfig(), ((StepDayFragment) periodListAdapter.fragmentRef.get()).getSharedPrefs());
                            periodListAdapter.notifyDataSetChanged();
                            ((StepDayFragment) periodListAdapter.fragmentRef.get()).binding.recyclerView.invalidateItemDecorations();
                        }
                    }
                    // Cleared whether or not any page was refreshed, so the next true triggers a
                    // full pass again.
                    refreshLiveData.setValue(Boolean.FALSE);
                }
                return;
            case 1:
                TouchFunctionFragment touchFunctionFragment = (TouchFunctionFragment) this.fragment;
                MutableLiveData musicPackageLiveData = (MutableLiveData) this.target;
                String musicPackage = (String) obj;
                // Null is the cleared state this branch writes back, so it is ignored.
                if (musicPackage != null) {
                    // The package is persisted before it is published to the view model, so the
                    // stored setting already matches when observers of musicAppPackage run.
                    touchFunctionFragment.getSettings().putString("pref_touch_music_package", musicPackage);
                    touchFunctionFragment.touchViewModel.musicAppPackage.setValue(musicPackage);
                    musicPackageLiveData.setValue(null);
                }
                return;
            case 2:
                BottomSheetWatchFaceColorDialogFragment bottomSheetWatchFaceColorDialogFragment = (BottomSheetWatchFaceColorDialogFragment) this.fragment;
                View view = (View) this.target;
                List list = (List) obj;
                // The colour list is handed on after 600 ms, on an animation frame of the view;
                // because nothing is cleared here, every emission schedules another task.
                view.postOnAnimationDelayed(new MultiTaskRunnable(18, bottomSheetWatchFaceColorDialogFragment, list), 600L);
                return;
            case 3:
                WatchFaceEditFragment watchFaceEditFragment = (WatchFaceEditFragment) this.fragment;
                MutableLiveData resultLiveData = (MutableLiveData) this.target;
                WatchFaceColor watchFaceColor = (WatchFaceColor) obj;
                if (watchFaceColor != null) {
                    watchFaceColor.fixColorsAndPositionsLength();
                    int[] colors = watchFaceColor.getColors();
                    // Black becomes the dark colour, transparent becomes white, and every colour is made opaque.
                    for (int i = 0; i < colors.length; i++) {
                        int color = colors[i];
                        Size size = WatchFaceManager.largeSize;
                        // The three checks run in order on the same variable: a black entry is
                        // first swapped for the dark colour and then still goes through the alpha
                        // check, and white (-1) already has full alpha, so it passes the last
                        // check unchanged.
                        if (color == -16777216) {
                            color = WatchFaceManager.darkColor;
                        }
                        if (color == 0) {
                            color = -1;
                        }
                        if (Color.alpha(color) != 255) {
                            color = ColorMath.withAlpha(color, 255);
                        }
                        colors[i] = color;
                    }
                    // Every selected element is cast to TextElement, so the selection must hold
                    // only TextElement instances or the loop throws ClassCastException.
                    Iterator iterator = watchFaceEditFragment.viewModel.selection.getValue().iterator();
                    while (iterator.hasNext()) {
                        WatchFaceElement element = (TextElement) iterator.next();
                        if (element.getWatchFaceElementType().isColor()) {
                            try {
                                // Each element is given a clone rather than the shared object; if
                                // cloning throws, the error is logged, that element keeps its
                                // previous colour and the loop goes on.
                                element.setColor(watchFaceColor.clone());
                            } catch (CloneNotSupportedException e) {
                                Log.e("BandApp", "WatchFaceEditFragment.onViewCreated() ", e);
                            }
                            // The dial preview is redrawn once for each selected dial element that
                            // takes colour.
                            if (element.getWatchFaceElementType() == WatchElement.dial) {
                                watchFaceEditFragment.updateDialPreview();
                            }
                        }
                    }
                    watchFaceEditFragment.refreshItems();
                    // The chip icon is tinted with the first colour entry; an empty colour array
                    // would throw ArrayIndexOutOfBoundsException here.
                    int firstColor = watchFaceColor.getColors()[0];
                    watchFaceEditFragment.binding.colorChip.setChipIconTint(ColorStateList.valueOf(firstColor));
                    // This branch only turns the close icon on; it never hides it.
                    if (watchFaceEditFragment.viewModel.selection.getValue().allSelectable()) {
                        watchFaceEditFragment.binding.colorChip.setCloseIconVisible(true);
                    }
                    resultLiveData.setValue(null);
                }
                return;
            case 4:
                BottomSheetWeatherSettingDialogFragment bottomSheetWeatherSettingDialogFragment = (BottomSheetWeatherSettingDialogFragment) this.fragment;
                MutableLiveData isMyLocationLiveData = (MutableLiveData) this.target;
                // With no dialog attached, nothing runs and the signal is left set.
                if ((Boolean) obj && bottomSheetWeatherSettingDialogFragment.getDialog() != null) {
                    // Cleared before the preference is read and the permission dialog is opened.
                    isMyLocationLiveData.setValue(Boolean.FALSE);
                    // When the weather follows the phone's location, btnUnitImperial is chosen,
                    // otherwise btnUnitMetric.
                    if (AppContext.instance.getPreferences().getBoolean(AppPreferences.PREF_WEATHER_LOCATION_ENABLED, false)) {
                        bottomSheetWeatherSettingDialogFragment.viewModel.locationToggleId.setValue(R.id.btnUnitImperial);
                    } else {
                        bottomSheetWeatherSettingDialogFragment.viewModel.locationToggleId.setValue(R.id.btnUnitMetric);
                    }
                    // The background-location permission dialog appears in both branches.
                    PermissionDialogs.showBackgroundLocationDialog(bottomSheetWeatherSettingDialogFragment.getContext());
                }
                return;
            case 5:
                WeatherMainFragment weatherMainFragment = (WeatherMainFragment) this.fragment;
                MutableLiveData isConnectedLiveData = (MutableLiveData) this.target;
                // A null binding skips the whole branch and leaves the signal set.
                if ((Boolean) obj && weatherMainFragment.binding != null) {
                    MutableLiveData locationLiveData = weatherMainFragment.viewModel.autoLocation;
                    // The LiveData must exist, hold a value, and that value must be true;
                    // otherwise nothing is sent and the signal is not cleared.
                    if (locationLiveData != null && locationLiveData.getValue() != null && (Boolean) weatherMainFragment.viewModel.autoLocation.getValue()) {
                        Intent weatherUnitIntent = new Intent(weatherMainFragment.getContext(), MiBandIntentService.class);
                        weatherUnitIntent.setAction("com.example.bandapp.action.SET_WEATHER_UNIT");
                        // The unit update is started before the manual location is applied from
                        // the saved latitude and longitude.
                        MiBandIntentService.startServiceIntent(weatherMainFragment.getContext(), weatherUnitIntent);
                        weatherMainFragment.setManualLocation(weatherMainFragment.getSettings().getWeatherLatitude(), weatherMainFragment.getSettings().getWeatherLongitude());
                        if (weatherMainFragment.getSettings().getBoolean(AppPreferences.PREF_WEATHER_LOCATION_ENABLED, false)) {
                            com.bumptech.glide.com3_2.f();
                        } else {
                            com.bumptech.glide.com3_2.g();
                        }
                        // Cleared only on the path that did the work, inside the auto-location
                        // check.
                        isConnectedLiveData.setValue(Boolean.FALSE);
                    }
                }
                return;
            case 6:
                WorkoutMainFragment workoutMainFragment = (WorkoutMainFragment) this.fragment;
                MutableLiveData isLiveData = (MutableLiveData) this.target;
                if ((Boolean) obj) {
                    Reference workoutFragmentRef = workoutMainFragment.pagerAdapter.fragmentRef;
                    // The page is rebuilt only while its fragment is alive and has a binding; the
                    // service calls below run even when it is not.
                    if (workoutFragmentRef != null) {
                        WorkoutFragment workoutFragment = (WorkoutFragment) workoutFragmentRef.get();
                        if (workoutFragment != null && workoutFragment.binding != null) {
                            // A new adapter replaces the old one both in the fragment's field and
                            // on the RecyclerView.
                            WorkoutAdapter workoutAdapter = workoutFragment.adapter = new WorkoutAdapter(workoutFragment);
                            workoutFragment.binding.recyclerView.setAdapter(workoutAdapter);
                            // Old observers are removed and the field nulled before load; the
                            // check right after dereferences entityObserver, so load must assign a
                            // new one.
                            workoutFragment.viewModel.entityObserver.removeObservers(workoutFragment.getViewLifecycleOwner());
                            workoutFragment.viewModel.entityObserver = null;
                            workoutFragment.viewModel.load(null);
                            // Observes only when nothing is registered yet, so repeated signals do
                            // not stack DayClickListener instances on the same LiveData.
                            if (!workoutFragment.viewModel.entityObserver.hasObservers()) {
                                workoutFragment.viewModel.entityObserver.observe(workoutFragment.getViewLifecycleOwner(), new DayClickListener(workoutFragment, 0));
                            }
                        }
                    }
                    // Runs whenever true arrives, whether or not the workout page could be
                    // rebuilt.
                    DeviceService.registerUpdateReceiver(workoutMainFragment.requireContext());
                    MiBandIntentService.refreshWorkouts(workoutMainFragment.getContext());
                    isLiveData.setValue(Boolean.FALSE);
                }
                return;
            default:
                // Builds the intent with the application context but starts it with the fragment's
                // context, so getActivity() must be non-null when true arrives.
                BloodOxygenMainFragment bloodOxygenMainFragment = (BloodOxygenMainFragment) this.fragment;
                MutableLiveData connectionLiveData = (MutableLiveData) this.target;
                if ((Boolean) obj) {
                    Intent bloodOxygenIntent = new Intent(bloodOxygenMainFragment.getActivity().getApplicationContext(), MiBandIntentService.class);
                    bloodOxygenIntent.setAction("com.example.bandapp.action.SET_BLOOD_OXYGEN");
                    MiBandIntentService.startServiceIntent(bloodOxygenMainFragment.getContext(), bloodOxygenIntent);
                    connectionLiveData.setValue(Boolean.FALSE);
                }
                return;
        }
    }
}
