/*
 * Shows the stored notification groups as a list with an add button, swipe-to-delete, and per-row
 * delete and group chips. Loading, swipe deletion, per-row group loading and chip deletion are
 * handed as task objects to NotificationDatabase's secondary executor, while the adapter's rows
 * come from a LiveData of all notifications that is subscribed once. onCreateView must run first
 * because it creates the binding, then onViewCreated builds the adapter and queues the first load,
 * and onStartL, which needs that adapter, starts observing. While resumed, a broadcast receiver
 * records whether notification access is enabled, and the listener service is asked to report this
 * unless the device mode is NONE. onDestroyL drops the references held by the adapter, the row
 * holders and the binding.
 */
package hu.selronia.haylou.hello.ui.notifications;

import androidx.recyclerview.widget.ItemTouchHelper;
import android.app.ActivityOptions;
import app.device.DeviceService;
import com.google.android.material.snackbar.Snackbar;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.ActionIconRegistry;
import unnamed.ActionItem;
import unnamed.AddClickListener;
import androidx.databinding.DataBindingUtil;
import unnamed.ChannelHelper;
import unnamed.ChooserResultObserver;
import unnamed.ClearGroupTask;
import app.notification.filter.DeleteNotificationTask;
import app.device.DeviceCapabilities;
import unnamed.FooterBindRunnable;
import unnamed.FragmentNotificationBinding;
import unnamed.ItemNotificationBinding;
import unnamed.LoadNotificationsTask;
import androidx.lifecycle.MutableLiveData;
import unnamed.NavigationExtras;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import unnamed.NotificationsObserver;
import unnamed.ShowAnimationRunnable;
import unnamed.SwipeCallback;
import unnamed.SwipeDeleteTask;
import unnamed.TransitionOptions;

public final class NotificationFragment extends BaseFragmentAbstract {
    /**
     * A visible item may take the limit itself, but a new one must stay below it. For example, a
     * count of 4 passes when isCurrentlyVisible is true and fails when it is false.
     */
    public static boolean isWithinLimit(int count, boolean isCurrentlyVisible) {
        DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        if (isCurrentlyVisible) {
            return count <= 4;
        } else {
            return count < 4;
        }
    }
    /**
     * Navigates to the group detail destination, passing groupId under "group_id" and a scale-up
     * animation that grows from the full bounds of the clicked view.
     */
    public final void openGroupDetail(View view, long groupId) {
        NavController controller = NavHostFragment.findNavController(this);
        HashMap<String, Object> argsMap = new HashMap<>();
        argsMap.put("group_id", groupId);
        TransitionOptions.Builder transitionBuilder = new TransitionOptions.Builder(ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()));
        NavigationExtras.Builder extrasBuilder = new NavigationExtras.Builder(0, transitionBuilder);
        Objects.requireNonNull(controller);
        Bundle bundle = new Bundle();
        // The key was put just above, so this branch always runs and copies the id into the
        // navigation bundle as a long.
        if (argsMap.containsKey("group_id")) {
            bundle.putLong("group_id", (Long) argsMap.get("group_id"));
        }
        controller.navigate(2131296361, bundle, null, extrasBuilder);
    }
    /**
     * These fields are set in onCreateView and onViewCreated and set back to null in onDestroyL,
     * so they are only usable between those callbacks.
     */
    public RecyclerView recyclerView;
    public FragmentNotificationBinding binding;
    public NotificationAdapter adapter;
    public AccessResultReceiver resultReceiver;
    public PackageManager packageManager;
    /**
     * Written only by AccessResultReceiver from the broadcast's extra, so it keeps its last value,
     * false at first, until a result arrives.
     */
    public boolean notificationAccessEnabled;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        packageManager = getActivity().getPackageManager();
        DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        recyclerView = getView().findViewById(R.id.recycler_view);
        getActivity();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, change notifications such as removeItemById's notifyItemChanged
        // redraw rows without a cross-fade.
        recyclerView.setItemAnimator(null);
        recyclerView.setPreserveFocusAfterLayout(true);
        recyclerView.setItemViewCacheSize(14);
        adapter = new NotificationAdapter(this);
        // PREVENT_WHEN_EMPTY holds back scroll-position restoration until the adapter has rows,
        // because the list starts empty until the load task fills it.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        // Stable ids come from getItemId, the entity id, and RecyclerView only accepts this change
        // before an observer is registered, which is why it comes before setAdapter.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        SwipeCallback swipeCallback = new SwipeCallback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                NotificationFragment fragment = NotificationFragment.this;
                // The swiped row's entity is read on the main thread before the task is queued, so
                // the background delete works on that record even if the list changes in the
                // meantime.
                NotificationGroupEntity record = fragment.adapter.items.get(viewHolder.getBindingAdapterPosition());
                viewHolder.getBindingAdapterPosition();
                Objects.requireNonNull(fragment);
                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                Objects.requireNonNull(database);
                NotificationDatabase.dbHolder.secondary.execute(new SwipeDeleteTask(fragment, database, record));
            }
        };
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recyclerView);
        NotificationDatabase database = AppContext.instance.getNotificationDatabase();
        Objects.requireNonNull(database);
        // The first load runs on the secondary executor so the database is not touched on the main
        // thread.
        NotificationDatabase.dbHolder.secondary.execute(new LoadNotificationsTask(this, database));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int bindingConstant = FragmentNotificationBinding.d;
        Object component = DataBindingUtil.getDefaultComponent();
        binding = (FragmentNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        NavController controller = NavHostFragment.findNavController(this);
        // A destination that returns a chosen app package writes it under this key in this entry's
        // saved state, and the observer is tied to the view lifecycle so it stops when the view is
        // destroyed.
        MutableLiveData liveData = controller.getCurrentBackStackEntry().getSavedStateHandle().getLiveData("APP_CHOOSER_RESULT_PACKAGE");
        liveData.observe(getViewLifecycleOwner(), new ChooserResultObserver(this, controller, liveData));
        binding.fab.setOnClickListener(new AddClickListener(this));
        return binding.root;
    }
    @Override
    public boolean x() {
        return true;
    }
    @Override
    public boolean u() {
        return false;
    }
    @Override
    public boolean v() {
        return true;
    }
    @Override
    public boolean w() {
        return false;
    }
    @Override
    public void onStartL() {
        super.onStartL();
        // startObserving subscribes only when its LiveData is still null, so repeated starts do
        // not add more observers.
        adapter.startObserving();
        getView().postDelayed(new ShowAnimationRunnable(this), getResources().getInteger(17694720));
    }
    @Override
    public void onResumeL() {
        super.onResumeL();
        // The null check keeps the receiver from being registered twice, and onPauseL sets the
        // field back to null so the next resume registers it again.
        if (resultReceiver == null) {
            resultReceiver = new AccessResultReceiver(this);
            getContext().registerReceiver(resultReceiver, new IntentFilter("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT"));
        }
        // The listener check is only requested when a device mode is set, so with NONE the
        // receiver is registered but gets no new result from this call.
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.NONE) {
            AndroidNotificationListenerService.requestListenerCheck(getContext());
        }
    }
    @Override
    public void onPauseL() {
        super.onPauseL();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so both
        // here and in onDestroyL the field being non-null is what marks it as registered.
        if (resultReceiver != null) {
            getContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroyL() {
        super.onDestroyL();
        packageManager = null;
        if (resultReceiver != null) {
            getContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        // Release the references held by the adapter
        if (adapter != null) {
            // After this, items is null, and getItemCount returns 0 instead of failing if
            // RecyclerView still asks for a count.
            if (adapter.items != null) {
                adapter.items.clear();
                adapter.items.trimToSize();
                adapter.items = null;
            }
            adapter.accessState = null;
            adapter.notificationsLiveData = null;
            if (adapter.fragmentRef != null) {
                adapter.fragmentRef.clear();
                adapter.fragmentRef = null;
            }
            adapter = null;
        }
        if (recyclerView != null) {
            if (recyclerView.c_3 != null) {
                recyclerView.c_3.clear();
            }
            // Only the children attached right now are visited, so detached or cached holders keep
            // their own references until RecyclerView releases them.
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                if (holder instanceof NotificationAdapter.FooterViewHolder) {
                    NotificationAdapter.FooterViewHolder footerViewHolder = (NotificationAdapter.FooterViewHolder) holder;
                    ViewGroup container = footerViewHolder.container;
                    if (container != null) {
                        container.removeAllViews();
                        footerViewHolder.container = null;
                    }
                } else if (holder instanceof NotificationAdapter.NotificationViewHolder) {
                    NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder) holder;
                    Objects.requireNonNull(notificationViewHolder);
                    // The chip listeners point back to the holder, which is an inner object of the
                    // adapter, so clearing them breaks that chain from the views.
                    notificationViewHolder.binding.deleteChip.setOnClickListener(null);
                    notificationViewHolder.binding.groupChip.setOnClickListener(null);
                    ItemState itemState = notificationViewHolder.itemState;
                    if (itemState != null) {
                        if (itemState.items != null) {
                            itemState.items.clear();
                            itemState.items = null;
                            itemState.owner = null;
                        }
                        notificationViewHolder.itemState = null;
                    }
                    notificationViewHolder.binding = null;
                }
            }
            recyclerView = null;
        }
        // This runs last because it reads binding.fab, so binding must still be set, and binding
        // is cleared only after the listener is removed.
        View fab = binding.fab;
        fab.setOnClickListener(null);
        packageManager = null;
        binding = null;
    }
    public static class AccessResultReceiver extends BroadcastReceiver {
        /**
         * The weak reference lets the fragment be collected even if a broadcast is delivered late,
         * and onReceive then does nothing.
         */
        public final WeakReference<NotificationFragment> fragmentRef;
        public AccessResultReceiver(NotificationFragment fragment) {
            fragmentRef = new WeakReference<NotificationFragment>(fragment);
        }
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT")) {
                NotificationFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    // A missing extra counts as access disabled.
                    fragment.notificationAccessEnabled = intent.getBooleanExtra("hu.exampleapps.mibandage.extra.NOTIFICATION_ACCESS_ENABLED", false);
                }
            }
        }
    }
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each row holder owns one instance, created in its constructor. The delete chip counts its
     * items list, and the holder's ClearGroupTask receives it.
     */
    public static class ItemState  {
        public List<ActionItem> items;
        public NotificationAdapter owner;
        public ItemState(NotificationAdapter owner) {
            this.owner = owner;
        }
    }
    public static class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public LiveData<List<NotificationGroupEntity>> notificationsLiveData;

        /**
         * Set by both chip handlers to the clicked row's binding-adapter position, which may be -1
         * when the holder has no position.
         */
        public int selectedPosition = DEFAULT_INDEX;
        public DeviceCapabilities accessState;

        public ArrayList<NotificationGroupEntity> items;
        public final float cornerRadius;
        /**
         * Starts at 0, so the first group-chip click always passes the 1200 ms check. It lives on
         * the adapter, so one click blocks every row for that window.
         */
        public long lastClickTime = 0L;
        public NotificationAdapter(NotificationFragment fragment) {
            this.fragmentRef = new WeakReference<NotificationFragment>(fragment);
            this.accessState = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
            items = new ArrayList<NotificationGroupEntity>();
            // The fragment must already be attached to a context, because the reference is read
            // straight away to load the corner dimension.
            cornerRadius = fragmentRef.get().getContext().getResources().getDimension(2131165332);
        }
        @Override
        public int getItemCount() {
            return items != null ? items.size() : DEFAULT_INDEX;
        }
        /**
         * Scans from the start and notifies a change at the first row whose id matches, returning
         * its index. For a list of three with the match at index 1, the result is 1, and with no
         * match or an empty list it is -1.
         */
        public int removeItemById(long id) {
            // DEFAULT_INDEX is 0, so this is the last valid index, or -1 for an empty list, which
            // skips the loop.
            final int index = items.size() - 1 - DEFAULT_INDEX;
            for (int i = DEFAULT_INDEX; i <= index; ++i) {
                if (items.get(i).getId() == id) {
                    notifyItemChanged(i);
                    return i;
                }
            }
            return -1;
        }
        @Override
        public long getItemId(int position) {
            return items.get(position).getId();
        }
        // Records with the id -9999 are shown as the footer row
        @Override
        public int getItemViewType(int position) {
            return items.get(position).getId() == -9999 ? -9999 : DEFAULT_INDEX;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            // The view type is the one getItemViewType returned, so -9999 here means the footer
            // record.
            if (i == -9999) {
                ViewGroup viewGroup = parent;
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(2131492895, viewGroup, false);
                // The value 0 equals View.VISIBLE.
                v.setVisibility(DEFAULT_INDEX);
                return new FooterViewHolder(v);
            }
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int bindingConstant = ItemNotificationBinding.d;
            Object component = DataBindingUtil.getDefaultComponent();
            ItemNotificationBinding binding = (ItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification, parent, false, null);
            binding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
            return new NotificationViewHolder(binding);
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            if (getItemViewType(i) == -9999) {
                // Footer binding is posted to the container's message queue, so it runs after the
                // current layout pass and not inside onBindViewHolder.
                FooterBindRunnable runnable = new FooterBindRunnable(this, (FooterViewHolder) holder);
                ViewGroup container = ((FooterViewHolder) holder).container;
                container.post(runnable);
            } else {
                NotificationViewHolder viewHolder = (NotificationViewHolder)holder;
                NotificationGroupEntity notification = items.get(i);
                viewHolder.binding.setNotification(notification);
                viewHolder.binding.setCornerRadius(this.cornerRadius);
                String action = notification.getAlert();
                DeviceCapabilities deviceMode = this.accessState;
                // Enum.valueOf throws IllegalArgumentException if the stored alert string does not
                // exactly match a constant name, so every stored alert must be a MiBandAction
                // name.
                MiBandIntentService.MiBandAction miBandAction = MiBandIntentService.MiBandAction.valueOf(action);
                Integer iconRequest = ActionIconRegistry.getInstance().iconMap.get(miBandAction);
                // If the registry has no icon for this action, the image view is left as it is.
                if (iconRequest != null) {
                    viewHolder.binding.iconView.setImageResource(iconRequest.intValue());
                }
                ItemState itemState = viewHolder.itemState;
                ItemNotificationBinding itemBinding = viewHolder.binding;
                LinearLayout contentLayout = itemBinding.contentLayout;
                float corner = this.cornerRadius;
                Chip chip = itemBinding.groupChip;
                // Queuing happens while the holder's ItemState lock is held, so this task is
                // queued only when no other code holds that same lock.
                synchronized (itemState) {
                    NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                    Objects.requireNonNull(database);

                    NotificationDatabase.dbHolder.secondary.execute(new ClearGroupTask(itemState, notification, database, contentLayout, corner, chip));
                }
                // Forces the notification and corner-radius variables into the views now, so the
                // row does not draw stale values from its previous position.
                viewHolder.binding.executePendingBindings();
            }
        }
        public WeakReference<NotificationFragment> fragmentRef;
        public synchronized void startObserving() {
            if (notificationsLiveData == null) {
                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                // The DAO's LiveData is kept in a field, and this field is what stops later calls
                // from subscribing again.
                notificationsLiveData = database.notificationDao().getAllNotifications();
                // The observer is bound to the fragment's view lifecycle, so updates stop when the
                // view is destroyed.
                notificationsLiveData.observe(fragmentRef.get().getViewLifecycleOwner(), new NotificationsObserver(this));
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup container;
            public FooterViewHolder(View v) {
                super(v);
                // The container may be cleared to null by onDestroyL, after which onBindViewHolder
                // would have no container to post the footer task to.
                container = v.findViewById(2131296376);
            }
        }
        public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ItemNotificationBinding binding;
            public ItemState itemState;
            public NotificationViewHolder(ItemNotificationBinding binding) {
                super(binding.root);
                this.binding = binding;
                binding.deleteChip.setOnClickListener(this);
                // One listener serves both chips, and onClick tells them apart by view id.
                binding.groupChip.setOnClickListener(this);
                this.itemState = new ItemState(NotificationAdapter.this);
            }
            @Override
            public void onClick(View v) {
                ItemState itemState = NotificationViewHolder.this.itemState;
                switch (v.getId()) {
                    case R.id.notification_delete_chip:
                        NotificationAdapter.this.selectedPosition = getBindingAdapterPosition();
                        // A position of -1 means the holder is no longer tied to a row, for
                        // example while it is being removed, and then the click is ignored.
                        if (NotificationAdapter.this.selectedPosition > -1) {
                            Objects.requireNonNull((IabActivityAbstract) NotificationAdapter.this.fragmentRef.get().getActivity());
                            boolean premiumResult;
                            // premiumResult is false only when both the static premium check and
                            // the settings flag report premium, so either one missing means the
                            // limited path.
                            if (IabActivityAbstract.isPremium() && NotificationAdapter.this.fragmentRef.get().getSettings().isPremiumActive()) {
                                premiumResult = false;
                            } else {
                                premiumResult = true;
                            }
                            // Without premium at most two entries are allowed
                            if (!premiumResult || itemState.items.size() < 2) {
                                // The id is read on the main thread at the position captured above
                                // and passed by value, so the background task does not read the
                                // list itself.
                                final long itemId = NotificationAdapter.this.items.get(NotificationAdapter.this.selectedPosition).getId();
                                NavController controller = NavHostFragment.findNavController(NotificationAdapter.this.fragmentRef.get());
                                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                                Objects.requireNonNull(database);

                                // The task also receives the premium flag and the NavController,
                                // so the code after the delete can depend on premium status and
                                // navigate.
                                NotificationDatabase.dbHolder.secondary.execute(new DeleteNotificationTask(this, database, itemId, premiumResult, controller));
                            } else {
                                // The limit 2 is formatted into the message, matching the size
                                // check above.
                                Snackbar.make(NotificationAdapter.this.fragmentRef.get().getView(), NotificationAdapter.this.fragmentRef.get().getString(2131886348, new Object[]{Integer.valueOf(2)}), Snackbar.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case R.id.notification_group_chip:
                        NotificationAdapter.this.selectedPosition = getBindingAdapterPosition();
                        if (NotificationAdapter.this.selectedPosition > -1) {
                            long now = System.currentTimeMillis();
                            // Clicks that arrive while the fragment is not resumed, for example
                            // during a transition, open nothing.
                            if (fragmentRef.get().isResumed()) {
                                int defaultId = ChannelHelper.DEFAULT_ID;
                                // Ignore clicks within 1200 ms of the previous one
                                if (lastClickTime + 1200L < now) {
                                    lastClickTime = now;
                                    // The position is read again here rather than reusing
                                    // selectedPosition, so it reflects the holder's position at
                                    // the moment of navigation.
                                    final int idx = getBindingAdapterPosition();
                                    NotificationFragment fragment1 = fragmentRef.get();
                                    final long groupId = items.get(idx).getId();
                                    fragment1.openGroupDetail(v, groupId);
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
}
