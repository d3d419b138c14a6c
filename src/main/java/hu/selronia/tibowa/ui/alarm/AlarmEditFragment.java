package hu.selronia.tibowa.ui.alarm;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import alarm.ui.AlarmEditClickListener;
import alarm.ui.AlarmEditRunnable;
import alarm.ui.AlarmEditViewModel;
import app.device.AuthResultReceiver;
import app.dialog.TimePickerDialogHelper;
import app.pulse.ObserverDispatcher;
import app.ui.binding.AlarmEditBinding;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.ui.AdFreeFragment;

import java.util.Calendar;

/**
 * The alarm editor over one AlarmEditViewModel: name, on/off, time (time picker with request code 1)
 * and the weekdays. Save (saveAlarm) hands the alarm to the watch service and waits for its result on
 * resultReceiver (ResultNotifier then writes the alarm).
 */
public final class AlarmEditFragment extends AdFreeFragment {
    public AlarmEditViewModel viewModel;
    public AlarmEditBinding binding;
    /** Maps the weekday toggles to days from the locale's first day of the week. */
    public Calendar calendar;
    public AuthResultReceiver resultReceiver;

    /** A new alarm: on, 07:00, no weekday, no name. */
    public static AlarmEntity createNewAlarm() {
        return new AlarmEntity(true, 7 * 3600000L, 0, "", false, false, false, false, false, false, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        calendar = Calendar.getInstance();
        viewModel = new ViewModelProvider(this).get(AlarmEditViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_edit, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;
        getMainActivity().setupToolbar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        binding.noteEdit.setOnClickListener(new AlarmEditClickListener(this, 1));
        // Loads the alarm the arguments name (a new one for id -1) once the view is up.
        view.post(new AlarmEditRunnable(this, 0));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        if (!viewModel.alarm.hasObservers()) {
            viewModel.alarm.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 14));
        }
    }

    /** Shows the current alarm's time and weekdays again. */
    public void refresh() {
        if (viewModel.alarm.getValue() != null) {
            new ObserverDispatcher(this, 14).onChanged(viewModel.alarm.getValue());
        }
    }

    /** Save: sends the alarm to the watch; the result comes back to resultReceiver. */
    public void saveAlarm() {
        AlarmEntity alarm = (AlarmEntity) viewModel.alarm.getValue();
        if (alarm == null) {
            return;
        }
        // Registered once; the watch service's result comes back to it.
        if (resultReceiver == null) {
            resultReceiver = new AuthResultReceiver(this);
            ContextCompat.registerReceiver(requireContext(), resultReceiver,
                    new IntentFilter("hu.selronia.haylou.hello.action.SET_ALARM_RESULT"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        MiBandIntentService.setAlarm(requireContext(), alarm, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlarmEntity alarm = (AlarmEntity) viewModel.alarm.getValue();
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null || alarm == null) {
            return;
        }
        alarm.setTime(data.getLongExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE", 0L));
        // Set again so that the observers see the change made in place.
        viewModel.alarm.setValue(alarm);
    }

    @Override
    public void onDestroyView() {
        if (resultReceiver != null) {
            requireContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        if (binding != null) {
            binding.noteEdit.setOnClickListener(null);
        }
        super.onDestroyView();
        binding = null;
    }
}
