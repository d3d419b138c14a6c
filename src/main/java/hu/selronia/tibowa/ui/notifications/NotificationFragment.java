package hu.selronia.tibowa.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

import app.dnd.DndClickHandler;
import app.notification.filter.ActionToNotificationEdit;
import app.notification.filter.NotificationAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.ui.AdFragment;

import unnamed.FragmentNotificationBinding;

/**
 * The notification groups list of the newer screens. The list is app.notification.filter's
 * NotificationAdapter, which reaches this page through fragmentRef and fills itself from the
 * hh_notification_group table (observeChanges); the add button hands on to DndClickHandler kind 7.
 * enabled tells whether this app may read notifications. The layout fragment_notification is
 * shared with the older hello list; this page binds recyclerView and addButton on it.
 */
public final class NotificationFragment extends AdFragment {
    public FragmentNotificationBinding binding;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /** True while notification access is granted to this app. */
    public boolean enabled;

    @Override
    public boolean isNativeEnabled() {
        return true;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = new FragmentNotificationBinding(inflater.inflate(R.layout.fragment_notification, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationAdapter(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((NotificationGroupEntity) oldItem).getId() == ((NotificationGroupEntity) newItem).getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return oldItem.equals(newItem);
            }
        });
        adapter.fragmentRef = new WeakReference(this);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        binding.addButton.setOnClickListener(new DndClickHandler(this, 7));
        adapter.observeChanges();
    }

    @Override
    public void onResume() {
        super.onResume();
        enabled = NotificationManagerCompat.getEnabledListenerPackages(requireContext()).contains(requireContext().getPackageName());
    }

    /** Rebinds the rows the list shows (the table changed under them). */
    public final void updateList(RecyclerView list) {
        if (list.getAdapter() != null) {
            list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount());
        }
    }

    /** Before a new group is opened: the exit transition of this page. */
    public final void prepareAdd() {
        animateNavigation(null);
    }

    /** Before the chooser is navigated to: the exit transition of this page. */
    public final void prepareNavigation() {
        animateNavigation(null);
    }

    /** Opens the editor of a group (-1 for a new one). */
    public final void openEditor(View view, long groupId) {
        ActionToNotificationEdit action = new ActionToNotificationEdit();
        action.values.put("notificationGroupEntityId", groupId);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /** A row's tools: opens that group's editor. */
    public final void showItemMenu(View view, long groupId) {
        openEditor(view, groupId);
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroyView();
        binding = null;
        recyclerView = null;
    }
}
