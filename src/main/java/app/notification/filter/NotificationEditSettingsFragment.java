package app.notification.filter;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.admob.AdCallbackTask;

import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;
import app.pulse.ObserverDispatcher;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.SettingsBaseBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.AdFreeFragment;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.uimanager.IconEntry;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import telvorio.IconAdapter;

import java.lang.ref.WeakReference;

/**
 * First page of the notification group editor: the group's alert icon and its display options,
 * over the parent editor's NotificationEditViewModel. The text size options are built off the main
 * thread (LoadOptionsRunnable kind 0); each emitted group updates the enabled state and reloads the
 * alert icons (LoadNotificationRunnable, then AdCallbackTask kind 6 selects the group's icon).
 */
public final class NotificationEditSettingsFragment extends AdFreeFragment {
    public NotificationEditViewModel viewModel;
    public SettingsBaseBinding binding;
    /** The paired watch's model: its alert icons and the largest text size. */
    public DeviceCapabilities ownerInfo;
    /** The alert icons the watch shows, one row each. */
    public IconEntry[] uimanagerScrollers;
    /** The icon list's adapter (IconAdapter mode 1), which animates the selected icon. */
    public IconAdapter animatorHolder;
    public String[] textSizeLabels;
    public String[] textSizeValues;
    /** Text size value to label, as the binding shows the group's size. */
    public final androidx.collection.SparseArrayCompat textSizeMap = new androidx.collection.SparseArrayCompat();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the parent's view model, or the one in the parent's store when it has none yet
        viewModel = ((NotificationEditFragment) getParentFragment()).viewModel;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(getParentFragment()).get(NotificationEditViewModel.class);
        }
        ownerInfo = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_edit_setting, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.settingsViewModel = viewModel;
        binding.setWatchFaceModel(ownerInfo);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        RecyclerView alertList = binding.itemList;
        alertList.setHasFixedSize(true);
        alertList.setLayoutManager(new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.HORIZONTAL, false));
        animatorHolder = new IconAdapter(1);
        animatorHolder.owner = new WeakReference<>(this);
        animatorHolder.animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.animator_action_icon);
        NotificationDatabase.dbHolder.secondary.execute(new LoadOptionsRunnable(this, 0));
        viewModel.notification.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 24));
    }

    /**
     * Shows the group's monitoring switch as the enabled state of the other options; with
     * reloadIcons the alert icons are built again and the group's icon selected.
     */
    public void updateMonitoringState(boolean reloadIcons) {
        NotificationGroupEntity group = (NotificationGroupEntity) viewModel.notification.getValue();
        NotificationSettingsBinding settingsBinding = (NotificationSettingsBinding) binding;
        settingsBinding.enabledFlag = group.isMonitoring();
        synchronized (settingsBinding) {
            settingsBinding.dirtyFlags |= 0x20L;
        }
        settingsBinding.transient_();
        if (reloadIcons) {
            NotificationDatabase.dbHolder.secondary.execute(
                    new LoadNotificationRunnable(this, new AdCallbackTask(6, this, group), 0));
        } else if (animatorHolder != null) {
            animatorHolder.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uimanagerScrollers = null;
        if (animatorHolder != null) {
            if (animatorHolder.owner != null) {
                animatorHolder.owner.clear();
                animatorHolder.owner = null;
            }
            if (animatorHolder.animator != null) {
                animatorHolder.animator.cancel();
                animatorHolder.animator = null;
            }
            animatorHolder = null;
        }
    }
}
