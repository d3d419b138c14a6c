package hu.selronia.tibowa.ui.dnd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.callbacks2.DispatchRunnable;
import app.device.AppContext;
import app.dialog.TimePickerDialogHelper;
import app.dnd.DndEditAction;
import app.dnd.DndEditClickListener;
import app.dnd.DndEditViewModel;
import app.pulse.ObserverDispatcher;
import app.ui.binding.SettingsBinding;
import app.ui.binding.DndEditBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.ui.AdFreeFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.util.Calendar;

/**
 * The do-not-disturb editor of the newer screens over one DndEditViewModel (DndEditBinding):
 * name, the four switches, start and end time (time pickers with request codes 1 and 2) and the
 * weekdays (ObserverDispatcher kind 21 shows them). Save (onActionClick) shows the loading overlay and
 * writes the entry on the database's executor (DispatchRunnable kind 26), which then closes the
 * overlay and goes back (DndEditAction kinds 1 and 2).
 */
public final class DndEditFragment extends AdFreeFragment {
    public DndEditViewModel viewModel;
    public DndEditBinding binding;
    /** Maps the weekday toggles to days from the locale's first day of the week. */
    public Calendar calendar;
    /** When the loading overlay was opened; handed back when it closes. */
    public long loadingOverlay;

    /** A new entry: the same reference entry as the older editor's. */
    public static DndEntity createNewEntity() {
        return hu.selronia.haylou.hello.ui.dnd.DndEditFragment.createDefaultEntity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        calendar = Calendar.getInstance();
        viewModel = new ViewModelProvider(this).get(DndEditViewModel.class);
        binding = new SettingsBinding(inflater.inflate(R.layout.fragment_dnd_edit, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;
        binding.continue_();
        getMainActivity().setupToolbar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TimePickerDialogHelper.reattachListener(savedInstanceState, getParentFragmentManager());
        binding.passwordInput.setOnClickListener(new DndEditClickListener(this, 1));
        binding.emailInput.setOnClickListener(new DndEditClickListener(this, 2));
        // Bluetooth on clears the call and notification switches.
        binding.firstSwitch.setOnClickListener(new DndEditClickListener(this, 3));
        // Loads the entry the arguments name (a new one for id -1) once the view is up.
        view.post(new DndEditAction(this, 0));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        if (!viewModel.entityData.hasObservers()) {
            viewModel.entityData.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 21));
        }
    }

    /** Save: an entry without a name is not written. */
    public void onActionClick() {
        DndEntity entity = (DndEntity) viewModel.entityData.getValue();
        if (entity == null) {
            return;
        }
        if (entity.getName() == null || entity.getName().isEmpty()) {
            binding.nameLayout.setError(getString(R.string.error_check_input));
            return;
        }
        binding.nameLayout.setError(null);
        loadingOverlay = TransitionUtils.showLoadingOverlay(this, R.drawable.ic_settings_all_devices_notification_24dp,
                R.string.menu_save);
        AppDatabase.dbHolder.secondary.execute(new DispatchRunnable(26, this, AppContext.instance.getDatabase()));
    }

    /** After the save's overlay has closed: back to the list. */
    public void onOverlayHidden() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DndEntity entity = (DndEntity) viewModel.entityData.getValue();
        if ((requestCode != 1 && requestCode != 2) || resultCode != Activity.RESULT_OK || data == null || entity == null) {
            return;
        }
        long time = data.getLongExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE", 0L);
        if (requestCode == 1) {
            entity.setTimeStart(time);
        } else {
            entity.setTimeEnd(time);
        }
        // Set again so that the observers see the change made in place.
        viewModel.entityData.setValue(entity);
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.passwordInput.setOnClickListener(null);
            binding.emailInput.setOnClickListener(null);
            binding.firstSwitch.setOnClickListener(null);
        }
        super.onDestroyView();
        binding = null;
    }
}
