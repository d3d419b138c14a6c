package hu.selronia.tibowa.ui.reminder;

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

import app.adapter.ReminderCallback;
import app.adapter.ReminderClickListener;
import app.adapter.ReminderEditViewModel;
import app.adapter.ReminderRunnable;
import app.device.AuthResultReceiver;
import app.dialog.TimePickerDialogHelper;
import app.pulse.ObserverDispatcher;
import app.ui.binding.TimerSettingsBinding;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.AdFreeFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * The reminder editor over one ReminderEditViewModel: name, on/off, hourly repeat, notification,
 * start and end time (time pickers with request codes 1 and 2) and the weekdays. Save (onActionClick)
 * needs a name; it hands the reminder to the watch service and waits for its result on resultReceiver,
 * which writes the reminder once the watch took it.
 */
public final class ReminderEditFragment extends AdFreeFragment {
    public ReminderEditViewModel viewModel;
    public TimerSettingsBinding binding;
    /** Maps the weekday toggles to days from the locale's first day of the week. */
    public Calendar calendar;
    public AuthResultReceiver resultReceiver;

    /** A new reminder: on, 09:00 to 10:00, no repeat, notification on, no weekday and no name. */
    public static ReminderEntity createDefaultReminder() {
        return new ReminderEntity(true, ReminderEntity.ConnectionState.ONLINE, 9 * 3600000L, 10 * 3600000L, 0L, null, "", true,
                false, false, false, false, false, false, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        calendar = Calendar.getInstance();
        viewModel = new ViewModelProvider(this).get(ReminderEditViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_edit, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;
        getMainActivity().setupToolbar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        binding.thirdInput.setOnClickListener(new ReminderClickListener(this, 1));
        binding.secondInput.setOnClickListener(new ReminderClickListener(this, 2));
        // Loads the reminder the arguments name (a new one for id -1) once the view is up.
        view.post(new ReminderRunnable(this, 0));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        if (!viewModel.reminderLiveData.hasObservers()) {
            viewModel.reminderLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
        }
        if (!viewModel.reminderTime.hasObservers()) {
            viewModel.reminderTime.observe(getViewLifecycleOwner(), new ReminderCallback(this));
        }
    }

    /** Shows the current reminder's times and weekdays again. */
    public void updateUi() {
        if (viewModel.reminderLiveData.getValue() != null) {
            new ObserverDispatcher(this, 2).onChanged(viewModel.reminderLiveData.getValue());
        }
    }

    /** Save: a reminder without a name is not sent. */
    public void onActionClick() {
        ReminderEntity reminder = (ReminderEntity) viewModel.reminderLiveData.getValue();
        if (reminder == null) {
            return;
        }
        if (reminder.getName() == null || reminder.getName().isEmpty()) {
            binding.firstInputLayout.setError(getString(R.string.error_field_required));
            binding.firstInputLayout.requestFocus();
            return;
        }
        binding.firstInputLayout.setError(null);
        // Registered once; the watch service's result comes back to it.
        if (resultReceiver == null) {
            resultReceiver = new AuthResultReceiver(this);
            resultReceiver.fragmentRef = new WeakReference(this);
            ContextCompat.registerReceiver(requireContext(), resultReceiver,
                    new IntentFilter("com.example.bandapp.action.SET_REMINDER_RESULT"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        MiBandIntentService.syncReminder(requireContext(), reminder, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReminderEntity reminder = (ReminderEntity) viewModel.reminderLiveData.getValue();
        if (resultCode != Activity.RESULT_OK || data == null || reminder == null) {
            return;
        }
        long time = data.getLongExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE", 0L);
        if (requestCode == 1) {
            reminder.setTimeStart(time);
        } else if (requestCode == 2) {
            reminder.setTimeEnd(time);
        } else {
            return;
        }
        // Set again so that the observers see the change made in place.
        viewModel.reminderLiveData.setValue(reminder);
    }

    @Override
    public void onDestroyView() {
        if (resultReceiver != null) {
            requireContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        if (binding != null) {
            binding.thirdInput.setOnClickListener(null);
            binding.secondInput.setOnClickListener(null);
        }
        super.onDestroyView();
        binding = null;
    }
}
