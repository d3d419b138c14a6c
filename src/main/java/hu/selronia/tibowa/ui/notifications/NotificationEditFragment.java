package hu.selronia.tibowa.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import ads.admob.AdCallbackTask;

import app.device.AlertType;
import app.device.AppContext;
import app.dnd.DndClickHandler;
import app.notification.filter.NotificationEditPagerAdapter;
import app.notification.filter.NotificationEditRunnable;
import app.notification.filter.NotificationEditViewModel;
import app.ui.binding.NotificationEditBinding;
import app.ui.settings2.NavigationItemListener;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.AdFreeFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

/**
 * The notification group editor: three pages (settings, contact filter, correction) over one
 * NotificationEditViewModel that the pages take from here, picked by the bottom navigation. Save
 * (onActionClick) needs a name; it shows the loading overlay and writes the group on the
 * notification database's executor (AdCallbackTask kind 5), which then closes the overlay and goes
 * back (NotificationEditRunnable kinds 1 and 2).
 */
public final class NotificationEditFragment extends AdFreeFragment {
    public NotificationEditViewModel viewModel;
    public NotificationEditBinding binding;
    /** When the loading overlay was opened; handed back when it closes. */
    public long loadingOverlay;

    /** A new group: message alert, monitoring on, no name, no filter and no correction. */
    public static NotificationGroupEntity createDefaultNotification() {
        return new NotificationGroupEntity("", true, AlertType.ALERT_MESSAGE.name(), false, false, true, true, false,
                0, 0, 0, true, true, false, false, false, 0, false, NotificationGroupEntity.GroupDisplay.AUTO,
                NotificationGroupEntity.GroupOrder.NORMAL, true, true, false, true, true, false, "", "", false, true,
                true, false, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here before the pages, which read it from their parent.
        viewModel = new ViewModelProvider(this).get(NotificationEditViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_edit, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewPager.setAdapter(new NotificationEditPagerAdapter(this));
        binding.navigation.setOnItemSelectedListener(new NavigationItemListener(this, 1));
        binding.saveButton.setOnClickListener(new DndClickHandler(this, 6));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the group the arguments name (a new one for id -1) once the view is up.
        view.post(new NotificationEditRunnable(this, 0));
    }

    /** Save: a group without a name is not written. */
    public void onActionClick() {
        NotificationGroupEntity group = (NotificationGroupEntity) viewModel.notification.getValue();
        if (group.getName() == null || group.getName().isEmpty()) {
            Snackbar.make(requireView(), R.string.error_field_required, Snackbar.LENGTH_SHORT).show();
            return;
        }
        loadingOverlay = TransitionUtils.showLoadingOverlay(this, R.drawable.ic_settings_all_devices_notification_24dp,
                R.string.menu_save);
        NotificationDatabase.dbHolder.secondary.execute(
                new AdCallbackTask(5, this, AppContext.instance.getNotificationDatabase()));
    }

    /** Leaves the editor without saving. */
    public void finishEditing() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.navigation.setOnItemSelectedListener(null);
            binding.saveButton.setOnClickListener(null);
        }
        super.onDestroyView();
        binding = null;
    }
}
