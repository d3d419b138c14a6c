/*
 * Runs one page of the device settings screen, tying its layout to a DeviceSettingsViewModel taken
 * from the parent fragment, so the page's views and that shared state stay in step. onCreateView
 * must run first, because it sets the binding and view model that onViewCreated uses.
 * onViewCreated then hooks observers on the view model's LiveData fields and click, toggle and
 * slider listeners on the views. Texts and times picked in other screens come back through
 * onActivityResult, keyed by request codes 1 to 6, and are written into the view model, which
 * fires those observers. Releasing a slider sends the lift wrist or sedentary setting to
 * MiBandIntentService.
 */
package hu.selronia.haylou.hello.ui.main;

import android.app.Activity;
import app.device.AppContext;
import app.device.DeviceService;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import app.dialog.TimePickerDialogHelper;

import java.text.DateFormat;

import unnamed.TimeChangeObserver;
import unnamed.StepGoalObserver;
import unnamed.HeartRateClickListener;
import unnamed.SedentaryObserver;
import unnamed.AlarmClickListener;
import androidx.lifecycle.ViewModelProvider;
import unnamed.RepeatToggleListener;
import unnamed.LanguageObserver;
import unnamed.SliderTouchListener;
import unnamed.SearchClickListener;
import app.device.DeviceCapabilities;
import unnamed.CallClickListener;
import unnamed.DeviceSettingsBinding;
import hu.selronia.haylou.hello.R;
import unnamed.WearModeObserver;
import unnamed.WristObserver;
import unnamed.DeviceSettingsViewModel;
import unnamed.SleepClickListener;
import unnamed.ReminderObserver;
import unnamed.ToggleGroupListener;
import com.google.android.material.slider.LabelFormatter;
import unnamed.AlarmOptionClickListener;
import unnamed.SedentaryEndObserver;
import unnamed.RssiObserver;
import unnamed.SliderTouchListenerSecond;
import unnamed.ModeObserver;
import unnamed.GoalSliderListener;
import unnamed.ScreenObserver;
import unnamed.DurationObserver;
import unnamed.RepeatObserver;

public final class DeviceSettingsSettingFragment extends BaseFragmentAbstract
{
    /**
     * Set to 0 by the static initializer at the end of the class.
     */
    public static final int initialValue;

    /**
     * Set in onCreateView and set back to null in onDestroyL, so it is usable only while the view
     * exists.
     */
    public DeviceSettingsBinding binding;
    public DeviceSettingsViewModel viewModel;
    /**
     * Time format that follows the activity's locale and 12/24-hour setting; it is built anew each
     * time the view is created.
     */
    public DateFormat timeFormat;

    /**
     * Each of these four overrides answers false to the base fragment.
     */
    @Override
    public boolean x()
    {
        return false;
    }

    @Override
    public boolean u()
    {
        return false;
    }

    @Override
    public boolean v()
    {
        return false;
    }

    @Override
    public boolean w()
    {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a canceled result is skipped, so a canceled editor or picker leaves the view model
        // unchanged.
        if (resultCode != Activity.RESULT_CANCELED)
        {
            switch (requestCode)
            {
                // Codes 1 and 2 bring back a String from the bottom editor, and codes 3 to 6 bring
                // back a long from the time picker. Each is stored in its own LiveData, and
                // setting it runs the observer hooked in onViewCreated.
                case 1:
                    String appResult = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    viewModel.callText.setValue(appResult);
                    break;
                case 2:
                    String smsNote = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
                    viewModel.noteText.setValue(smsNote);
                    break;
                case 3:
                    // getLong gives 0 when the key is absent from the extras.
                    long originalTime1 = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    viewModel.startTime.setValue(originalTime1);
                    break;
                case 4:
                    long originalTime2 = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    viewModel.endTime.setValue(originalTime2);
                    break;
                case 5:
                    long hourMinute = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    viewModel.sedentaryStartTime.setValue(hourMinute);
                    break;
                case 6:
                    long forgotChargerTime = data.getExtras().getLong("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE");
                    viewModel.sedentaryEndTime.setValue(forgotChargerTime);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Scoped to the parent fragment, so the parent's child pages share one instance, and the
        // values survive this fragment's view being rebuilt.
        viewModel = new ViewModelProvider(getParentFragment()).get(DeviceSettingsViewModel.class);

        // The view is not attached here; the container only supplies layout parameters.
        binding = (DeviceSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_settings_setting, container, false, null);
        // The view's lifecycle owner lets LiveData bound in the layout refresh only while the view
        // is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The device mode read from preferences goes to the layout, which can use it to show or
        // hide rows per watch type.
        binding.setDeviceMode(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));

        return binding.mRoot;
    }

    @Override
    public void onDestroyL()
    {
        super.onDestroyL();
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Hooks this page's listener back onto a time picker dialog that was restored after
        // recreation.
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());

        timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());

        // The language row is wired only when the current device mode reports language support.
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).supportsLanguageSelection())
        {
            // The view model outlives the view, and observers tied to the view lifecycle owner go
            // away with the view. The hasObservers check keeps a field from gaining a second
            // observer while one is still registered.
            if (!viewModel.callText.hasObservers())
                viewModel.callText.observe(getViewLifecycleOwner(), new LanguageObserver(this));

            binding.callButton.setOnClickListener(new GoalSliderListener(this));
        }

        if (!viewModel.noteText.hasObservers())
            viewModel.noteText.observe(getViewLifecycleOwner(), new RssiObserver(this));

        binding.searchButton.setOnClickListener(new SearchClickListener(this));
        binding.callButton.setOnClickListener(new CallClickListener(this));

        if (!viewModel.reminderSetting.hasObservers())
            viewModel.reminderSetting.observe(getViewLifecycleOwner(), new ReminderObserver(this));

        // Lift wrist slider, left out in the basic device mode
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.BASIC)
        {
            // Shows the slider value as whole minutes. For example, 5.7 is cut to 5, and 5 picks
            // the plural form and fills the number.
            binding.liftWristSlider.setLabelFormatter(new LabelFormatter()
            {
                @Override
                public String getFormattedValue(float value)
                {
                    final Resources res = getResources();
                    final int minutes = (int) value;
                    return res.getQuantityString(R.plurals.plural_time_minute, minutes, minutes);
                }
            });

            // Runs while the thumb moves, separately from the send on release below.
            binding.liftWristSlider.addOnChangeListener(new SliderTouchListener(this));
            // The lift wrist setting is sent only when the touch ends; its start does nothing. Moving the slider
            // does not send by itself.
            binding.liftWristSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener()
            {
                @Override
                public void onStopTrackingTouch(@NonNull Slider slider)
                {
                    sendLiftWristSetting();
                }

                @Override
                public void onStartTrackingTouch(@NonNull Slider slider)
                {

                }
            });

            // Observed only in modes other than BASIC, matching the slider that is wired only
            // there.
            if (!viewModel.liftWristDuration.hasObservers())
                viewModel.liftWristDuration.observe(getViewLifecycleOwner(), new DurationObserver(this));
        }

        if (!viewModel.screenSetting.hasObservers())
            viewModel.screenSetting.observe(getViewLifecycleOwner(), new ScreenObserver(this));

        // Reacts to checks in the screen toggle group; the LiveData observer above reflects the
        // stored value.
        binding.screenToggleGroup.addOnButtonCheckedListener(new ToggleGroupListener(this));

        if (!viewModel.startTime.hasObservers())
            viewModel.startTime.observe(getViewLifecycleOwner(), new TimeChangeObserver(this));

        if (!viewModel.endTime.hasObservers())
            viewModel.endTime.observe(getViewLifecycleOwner(), new WristObserver(this));

        binding.alarmButton.setOnClickListener(new AlarmClickListener(this));
        binding.heartRateButton.setOnClickListener(new HeartRateClickListener(this));

        if (!viewModel.wearMode.hasObservers())
            viewModel.wearMode.observe(getViewLifecycleOwner(), new WearModeObserver(this));

        binding.repeatToggleGroup.addOnButtonCheckedListener(new RepeatToggleListener(this));

        if (!viewModel.wearMode.hasObservers())
            viewModel.wearMode.observe(getViewLifecycleOwner(), new RepeatObserver(this));

        // Sedentary limit slider
        binding.sedentarySlider.setLabelFormatter(new LabelFormatter()
        {
            @Override
            public String getFormattedValue(float value)
            {
                final Resources res = getResources();
                final int minutes = (int) value;
                return res.getQuantityString(R.plurals.plural_time_minute, minutes, minutes);
            }
        });
        binding.sedentarySlider.addOnChangeListener(new SliderTouchListenerSecond(this));
        // Unlike the lift wrist slider, this one is wired in every device mode; its setting is
        // sent only when the touch ends.
        binding.sedentarySlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener()
        {
            @Override
            public void onStopTrackingTouch(@NonNull Slider slider)
            {
                sendSedentarySetting();
            }

            @Override
            public void onStartTrackingTouch(@NonNull Slider slider)
            {

            }
        });

        // The sedentary duration, start time and end time each get their own observer, and codes 5
        // and 6 in onActivityResult feed the start and end time.
        if (!viewModel.sedentaryDuration.hasObservers())
            viewModel.sedentaryDuration.observe(getViewLifecycleOwner(), new StepGoalObserver(this));

        if (!viewModel.sedentaryStartTime.hasObservers())
            viewModel.sedentaryStartTime.observe(getViewLifecycleOwner(), new ModeObserver(this));

        if (!viewModel.sedentaryEndTime.hasObservers())
            viewModel.sedentaryEndTime.observe(getViewLifecycleOwner(), new SedentaryEndObserver(this));

        binding.alarmOptionButton.setOnClickListener(new AlarmOptionClickListener(this));
        binding.sleepButton.setOnClickListener(new SleepClickListener(this));

        if (!viewModel.sedentarySetting.hasObservers())
            viewModel.sedentarySetting.observe(getViewLifecycleOwner(), new SedentaryObserver(this));
    }

    public final void sendSedentarySetting()
    {
        // The intent carries only the action and no values.
        Intent sendIntent = new Intent(getContext(), MiBandIntentService.class);
        sendIntent.setAction("hu.selronia.haylou.hello.action.SET_SEDENTARY");
        // Hands the request to MiBandIntentService through its helper, which starts it as a
        // service or a foreground service.
        MiBandIntentService.startServiceOrForegroundService(getContext(), sendIntent);
    }

    public final void sendLiftWristSetting()
    {
        Intent sendIntent = new Intent(getContext(), MiBandIntentService.class);
        sendIntent.setAction("hu.selronia.haylou.hello.action.SET_LIFT_WRIST");
        MiBandIntentService.startServiceOrForegroundService(getContext(), sendIntent);
    }

    /**
     * Gives the constant its value when the class loads.
     */
    static
    {
        initialValue = 0;
    }
}
