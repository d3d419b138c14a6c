/*
 * Shows the stored alarms as a paged, swipeable list and sends alarm changes to the band through
 * MiBandIntentService. Each change of the alarm table builds a new Pager whose AlarmLoader reads
 * pages on the database's secondary executor, and the pages flow into AlarmAdapter, which formats
 * time, weekdays and next ring time for each row. A swipe removes an alarm, and the overflow
 * "default" item, after a confirmation dialog, clears the band and sets the stored alarms again.
 * Both send a PendingIntent for the result broadcast, which AlarmResultReceiver handles: it shows
 * a Snackbar or, after a confirmed removal, deletes the row from the database. The receiver is
 * registered lazily before each request and unregistered on pause and destroy.
 */
package hu.selronia.haylou.hello.ui.alarm;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import android.app.PendingIntent;
import app.device.DeviceService;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import hu.selronia.tibowa.ui.AdFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.AddAlarmClickListener;
import unnamed.PostDelayedRunnable;
import alarm.ui.AlarmListViewModel;
import unnamed.AlarmItemBinding;
import hu.selronia.tibowa.db.AlarmEntity;
import unnamed.FragmentAlarmBinding;
import unnamed.ConnectionTimestamps;
import unnamed.AlarmLoadTask;
import app.dialog.MessageDialogFragment;
import unnamed.ToolbarOffsetListener;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import unnamed.SwipeCallback;
import alarm.ui.AlarmActionRunnable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import unnamed.AsyncDataLoader;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

/**
 * The fields below are shared with the adapter, the swipe callback and the receiver, which reach
 * this fragment through weak references; after onDestroyL, adapter and binding are null.
 */
public final class AlarmFragment extends BaseFragmentAbstract {
    /** The action that opens the alarm editor (alarmEntityId: the alarm, -1 for a new one). */
    public static final int ACTION_EDIT_ALARM = 2131296345;
    /**
     * Created in onViewCreated and fed by the paging LiveData built in onStartL; null after the
     * view is destroyed.
     */
    public AlarmAdapter adapter;
    public AlarmListViewModel viewModel;
    public FragmentAlarmBinding binding;
    /**
     * Null whenever no receiver is registered; each sender registers one only if this is null, so
     * at most one is active at a time.
     */
    public AlarmResultReceiver resultReceiver;
    /** The current list's pages, so the next change of the table can stop them feeding the adapter. */
    private LiveData pagerData;

    /**
     * Returns true only when the band can be sent a command; both failing cases tell the user why
     * and return false. With no Bluetooth adapter at all, the enable prompt is skipped and only
     * the connection check decides.
     */
    public final boolean ensureBluetoothReady() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null && !defaultAdapter.isEnabled()) {
            // Request code 100 is not the 103 that onActivityResult acts on, so turning Bluetooth
            // on does not start a sync by itself; the user has to retry.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            return false;
        }
        if (!UIBroadcastReceiver.isConnectedMostRecently(AppContext.instance.getPreferences(getContext()))) {
            Snackbar.make(getView(), R.string.message_not_connected, 0).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request 103 is handled; that is the code the confirmation dialog from
        // onOptionsItemSelected reports back with. A cancelled result (result code 0) or a band
        // that is not ready stops here, so nothing is sent.
        if (i2 == 0 || i != 103 || !ensureBluetoothReady()) {
            return;
        }
        // The receiver must be registered before the service is started, or the result broadcast
        // could arrive with nobody listening.
        if (resultReceiver == null) {
            resultReceiver = new AlarmResultReceiver(this);
            getContext().registerReceiver(resultReceiver, new IntentFilter("hu.selronia.haylou.hello.action.SET_ALARM_RESULT"));
        }
        // clear all alarms on the band, then set the stored ones again
        Context context = getContext();
        Intent serviceIntent = new Intent(context, MiBandIntentService.class);
        serviceIntent.setAction("hu.selronia.haylou.hello.action.SET_ALARM");
        serviceIntent.putExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION", "ALL_CLEAR_REMOVE_SET");
        Intent resultIntent = new Intent("hu.selronia.haylou.hello.action.SET_ALARM_RESULT");
        // Limiting the result intent to this app's package keeps the broadcast inside the app; the
        // service fires the PendingIntent with the result extras that AlarmResultReceiver reads.
        resultIntent.setPackage(context.getPackageName());
        serviceIntent.putExtra("hu.selronia.mibandage.extra.PENDING_INTENT",
                PendingIntent.getBroadcast(context, 0, resultIntent, 134217728 | PendingIntent.FLAG_MUTABLE));
        MiBandIntentService.start(context, serviceIntent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.fragment_alarm, menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The ViewModel is scoped to this fragment, so it survives view recreation while binding
        // and adapter do not.
        viewModel = new ViewModelProvider(this).get(AlarmListViewModel.class);
        binding = (FragmentAlarmBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_alarm, viewGroup, false, null);
        // Binding to the view lifecycle rather than the fragment's stops updates once the view is
        // destroyed, even though the fragment may live on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        NavController navController = NavHostFragment.findNavController(this);
        // The listener gets the FAB and toolbar so it can react to the app bar's scroll offset.
        binding.appBarLayout.addOnOffsetChangedListener(new ToolbarOffsetListener(this, binding.fab, binding.toolbar));
        binding.fab.setOnClickListener(new AddAlarmClickListener(this, navController));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregistering twice throws, so the field is cleared after unregistering; onPauseL
        // follows the same rule, and whichever runs first does the work.
        if (resultReceiver != null) {
            getContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // The adapter is cut loose from the fragment and calendar so anything still holding the
        // adapter keeps neither alive.
        AlarmAdapter alarmAdapter = this.adapter;
        if (alarmAdapter != null) {
            alarmAdapter.fragment.clear();
            alarmAdapter.fragment = null;
            alarmAdapter.calendar = null;
            this.adapter = null;
        }
        // The FAB listener must be cleared before binding is nulled, because the binding is the
        // only way to reach the FAB.
        binding.fab.setOnClickListener(null);
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The message id is passed to the settings destination as an int argument named "message".
        if (itemId == R.id.action_new) {
            NavController navController = NavHostFragment.findNavController(this);
            HashMap<String, Object> arguments = new HashMap<>();
            arguments.put("message", R.string.message_alarm_setting_warning);
            Bundle bundle = new Bundle();
            if (arguments.containsKey("message")) {
                bundle.putInt("message", (Integer) arguments.get("message"));
            }
            navController.navigate(R.id.global_action_settings, bundle, null, null);
            return true;
        } else if (itemId != R.id.action_default) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // A dialog with this tag may already be showing, for example after a quick second tap;
            // in that case no second one is stacked and the tap is still consumed.
            if (getParentFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) == null) {
                // The warning text names the current device mode read from the app preferences.
                String text = getString(R.string.message_remove_other_alarms, DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
                MessageDialogFragment dialog = new MessageDialogFragment();
                Bundle arguments = new Bundle();
                arguments.putInt("hu.selronia.tibowa.action.REQUEST_CODE", 103);
                arguments.putCharSequence("hu.selronia.tibowa.extra.ARGUMENT_TEXT", text);
                arguments.putSerializable("hu.selronia.tibowa.extra.ARGUMENT_UNIQUE_ID", null);
                dialog.setArguments(arguments);
                // Request code 103 on both the arguments and the target fragment makes the
                // dialog's answer come back through onActivityResult, which then sends
                // ALL_CLEAR_REMOVE_SET.
                dialog.setTargetFragment(this, 103);
                dialog.showDialog(getParentFragmentManager());
            }
            return true;
        }
    }

    @Override
    public void onPauseL() {
        super.onPauseL();
        // The receiver never outlives a pause; a result arriving after this is lost, and the next
        // request registers a fresh receiver.
        if (resultReceiver != null) {
            getContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
    }

    @Override
    public void onStartL() {
        super.onStartL();
        // The table observer is attached once per view lifecycle: hasObservers is true after the
        // first start, so later starts do not add a second observer that would build two Pagers
        // per change.
        viewModel.load(null);
        if (!viewModel.tableObserver.hasObservers()) {
            // On each change of the table the list pages again from its own loader, in place of
            // the previous pages.
            viewModel.tableObserver.observe(getViewLifecycleOwner(), changed -> {
                if (pagerData != null) {
                    pagerData.removeObservers(getViewLifecycleOwner());
                }
                // Page size is 6; the lambda makes a new AlarmLoader each time paging needs a
                // fresh source, and cachedIn keeps the loaded pages for the view's lifetime so
                // re-observing does not reload them.
                pagerData = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager(new PagingConfig(6), () -> new AlarmLoader(adapter))),
                                getViewLifecycleOwner().getLifecycle());
                pagerData.observe(getViewLifecycleOwner(), pagingData ->
                        adapter.submitData(getViewLifecycleOwner().getLifecycle(), (PagingData<AlarmEntity>) pagingData));
            });
        }
        // Waits the platform's short animation time before running PostDelayedRunnable, so it runs
        // after the screen's entry animation rather than during it.
        getView().postDelayed(new PostDelayedRunnable(this),
                getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize is only correct while row changes never resize the RecyclerView itself;
        // content changes can then skip a full relayout.
        binding.recyclerView.setPreserveFocusAfterLayout(true);
        binding.recyclerView.setItemViewCacheSize(10);
        binding.recyclerView.setHasFixedSize(true);

        adapter = new AlarmAdapter(this);
        // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the first page has
        // items, so it is not lost on an empty list.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        binding.recyclerView.setAdapter(adapter);

        SwipeCallback swipeCallback = new SwipeCallback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                AlarmAdapter alarmAdapter = AlarmFragment.this.adapter;
                // The position is read before any check because the swiped row must be redrawn at
                // exactly that position if the removal is refused.
                int position = viewHolder.getBindingAdapterPosition();
                AlarmFragment fragment = alarmAdapter.fragment.get();
                if (!fragment.ensureBluetoothReady()) {
                    // band not reachable: restore the swiped row
                    alarmAdapter.fragment.get().adapter.notifyItemRangeChanged(position, 1, null);
                } else {
                    // peek reads the loaded item without causing another page load. The row leaves
                    // the database only later, when the REMOVE result reports success.
                    AlarmEntity alarm = alarmAdapter.peek(position);
                    if (alarmAdapter.fragment.get().resultReceiver == null) {
                        alarmAdapter.fragment.get().resultReceiver = new AlarmResultReceiver(alarmAdapter.fragment.get());
                        alarmAdapter.fragment.get().getContext()
                                .registerReceiver(alarmAdapter.fragment.get().resultReceiver,
                                        new IntentFilter("hu.selronia.haylou.hello.action.SET_ALARM_RESULT"));
                    }
                    // Passes false as the last argument; the result comes back as a REMOVE action
                    // to the receiver registered just above.
                    MiBandIntentService.removeAlarm(alarmAdapter.fragment.get().getContext(), alarm, false);
                }
            }
        };
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean x() {
        return false;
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
        return true;
    }

    /**
     * The paged list's first non-empty page is in (PeriodPageLoader calls this): the list joins the
     * parent screen's transition helper, as AdFragment.onFirstPageLoaded does for its own pages.
     */
    public void onFirstPageLoaded(RecyclerView listView) {
        if (getParentFragment() instanceof AdFragment) {
            ((AdFragment) getParentFragment()).attachRecyclerView(listView);
        }
    }

    /**
     * The fragment is held weakly and cleared in onDestroyL, so every bind or click after that
     * point depends on the fragment still being present.
     */
    public static class AlarmAdapter extends PagingDataAdapter<AlarmEntity, RecyclerView.ViewHolder> {
        public WeakReference<AlarmFragment> fragment;
        public Calendar calendar;
        /**
         * Taken from the device's 12- or 24-hour setting when the adapter is created; a change of
         * that setting shows only after the adapter is rebuilt.
         */
        public DateFormat timeFormat;

        public AlarmAdapter(AlarmFragment fragment) {
            super(new AlarmDiffCallback());
            this.fragment = new WeakReference<>(fragment);
            calendar = Calendar.getInstance();
            timeFormat = android.text.format.DateFormat.getTimeFormat(fragment.getContext());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
            AlarmEntity alarm = getItem(i);
            alarmViewHolder.binding.setEntity(alarm);
            alarmViewHolder.binding.setIcon(ResourcesCompat.getDrawable(fragment.get().getContext().getResources(),
                    R.drawable.ic_notifications_24px, null));
            // The row text is the formatted time, two spaces, then the name. For "7:30 AM" and
            // "Work" the text is "7:30 AM  Work" (13 chars), and the span covers indexes 7 to 13,
            // so the spaces and name are drawn at 18dp while the time keeps the layout's size.
            String format = timeFormat.format(ScheduleUtils.toTimeOfDay(null, alarm.getTime()));
            SpannableString spannableString = new SpannableString(format + "  " + alarm.getName());
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), format.length(), spannableString.length(), 33);
            alarmViewHolder.binding.nameText.setText(spannableString);
            alarmViewHolder.binding.container.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.sundayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.mondayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.tuesdayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.wednesdayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.thursdayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            alarmViewHolder.binding.fridayView.setBackgroundDrawable(UiHelper.createSelectedBackground(fragment.get().getContext()));
            // Weekday flags go in Sunday-first order here, but nextAllowedDay below takes them
            // Monday-first; each call's order must be kept when either list is edited.
            ScheduleUtils.bindDayToggles(alarmViewHolder.binding.container,
                    alarmViewHolder.binding.sundayView,
                    alarmViewHolder.binding.mondayView,
                    alarmViewHolder.binding.tuesdayView,
                    alarmViewHolder.binding.wednesdayView,
                    alarmViewHolder.binding.thursdayView,
                    alarmViewHolder.binding.fridayView, calendar,
                    alarm.isDaySunday(), alarm.isDayMonday(), alarm.isDayTuesday(), alarm.isDayWednesday(),
                    alarm.isDayThursday(), alarm.isDayFriday(), alarm.isDaySaturday());
            if (alarm.isEnabled()) {
                long alarmTime = ScheduleUtils.nextAllowedDay(null,
                        alarm.getTime(),
                        alarm.isDayMonday(),
                        alarm.isDayTuesday(),
                        alarm.isDayWednesday(),
                        alarm.isDayThursday(),
                        alarm.isDayFriday(),
                        alarm.isDaySaturday(),
                        alarm.isDaySunday()
                );
                // An alarm due today shows only the relative span, such as "in 2 hours"; a later
                // one adds the formatted date in parentheses.
                if (DateUtils.isToday(alarmTime)) {
                    alarmViewHolder.binding.timeText.setText(DateUtils.getRelativeTimeSpanString(alarmTime));
                } else {
                    alarmViewHolder.binding.timeText.setText(DateUtils.getRelativeTimeSpanString(alarmTime) +
                            " (" + DateUtils.formatDateTime(fragment.get().getContext(), alarmTime, 524306) +
                            ")");
                }
            } else {
                // Cleared for disabled alarms, so a recycled row never keeps the time text of an
                // alarm bound to it earlier.
                alarmViewHolder.binding.timeText.setText(null);
            }
            // Applies the bound values now instead of on the next frame, so the row is measured
            // with its final content.
            alarmViewHolder.binding.executePendingBindings();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            if (i == -9999) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.display_requires_update, viewGroup, false);
                inflate.setVisibility(0);
                return new EmptyViewHolder(inflate);
            }
            AlarmItemBinding inflate2 = (AlarmItemBinding) ViewDataBinding.inflateInternal(
                    LayoutInflater.from(viewGroup.getContext()), R.layout.item_alarm, viewGroup, false, null);
            // Rows follow the fragment's view lifecycle, like the list's own binding.
            inflate2.setLifecycleOwner(fragment.get().getViewLifecycleOwner());
            return new AlarmViewHolder(inflate2);
        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        public class AlarmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public AlarmItemBinding binding;

            public AlarmViewHolder(AlarmItemBinding itemAlarmBinding) {
                super(itemAlarmBinding.getRoot());
                this.binding = itemAlarmBinding;
                itemAlarmBinding.itemContainer.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Navigation needs a bound position: getBindingAdapterPosition gives -1 for a
                // holder no longer bound, and the guard skips it.
                if (view.getId() == R.id.actionView && getBindingAdapterPosition() > -1) {
                    HashMap<String, Object> arguments = new HashMap<>();
                    arguments.put("alarmEntityId", binding.entity.getId());
                    NavController navController = MediaSessionCompat.z1(fragment.get().getView());
                    Bundle bundle = new Bundle();
                    if (arguments.containsKey("alarmEntityId")) {
                        // The key was just put in, so this branch is taken; -1 is the value for a
                        // new alarm.
                        bundle.putLong("alarmEntityId", (Long) arguments.get("alarmEntityId"));
                    } else {
                        bundle.putLong("alarmEntityId", -1L);
                    }
                    navController.navigate(ACTION_EDIT_ALARM, bundle, null, null);
                }
            }
        }

        public class EmptyViewHolder extends RecyclerView.ViewHolder {
            public ViewGroup container;

            public EmptyViewHolder(View view) {
                super(view);
                this.container = (ViewGroup) view.findViewById(R.id.containerView);
            }
        }
    }

    /**
     * Same id means the same row, and equalsDeep decides whether its content changed, so an edited
     * alarm is rebound in place instead of being removed and inserted.
     */
    public static class AlarmDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object alarmEntity, Object alarmEntity2) {
            return ((AlarmEntity) alarmEntity).equalsDeep((AlarmEntity) alarmEntity2);
        }

        @Override
        public boolean areItemsTheSame(Object alarmEntity, Object alarmEntity2) {
            return ((AlarmEntity) alarmEntity).getId() == ((AlarmEntity) alarmEntity2).getId();
        }
    }

    /**
     * The field named fragment holds the adapter passed in when the Pager builds this loader.
     */
    public static class AlarmLoader extends AsyncDataLoader {
        public final AlarmAdapter fragment;

        public AlarmLoader(AlarmAdapter alarmAdapter) {
            this.fragment = alarmAdapter;
        }

        @Override
        public Object getRefreshKey(PagingState state) {
            // After a table change, the new source restarts at the position the user was viewing
            // instead of at the top; this is null when nothing is loaded yet.
            return state.getAnchorPosition();
        }

        @Override
        public ListenableFuture loadFuture(PagingSource.LoadParams params) {
            // The first load has no key and starts at 0; later loads use the key from the previous
            // page's result.
            int key = params.getKey() != null ? ((Integer) params.getKey()).intValue() : 0;
            AlarmLoadTask task = new AlarmLoadTask(this, key, params);
            AppContext.instance.getDatabase();
            // The task runs on the database holder's secondary executor; the returned future
            // completes with its load result, which the paging library delivers to the adapter.
            return Futures.submit(task, AppContext.instance.getDatabase().getDbHolder().secondary);
        }
    }

    public static class AlarmResultReceiver extends BroadcastReceiver {
        public final WeakReference<AlarmFragment> fragmentRef;

        public AlarmResultReceiver(AlarmFragment alarmFragment) {
            this.fragmentRef = new WeakReference<>(alarmFragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent filter already limits the action; the check also drops anything else
            // delivered to this receiver.
            if (intent.getAction().equals("hu.selronia.haylou.hello.action.SET_ALARM_RESULT")) {
                // A missing success flag counts as failure and shows the not-connected message.
                boolean booleanExtra = intent.getBooleanExtra("hu.selronia.haylou.hello.extra.SET_ALARM_RESULT", false);
                String stringExtra = intent.getStringExtra("hu.selronia.haylou.hello.extra.SET_ALARM_ACTION");
                if (booleanExtra) {
                    if ("REMOVE".equals(stringExtra)) {
                        AlarmFragment fragment = this.fragmentRef.get();
                        AlarmEntity alarmEntity = (AlarmEntity) intent.getSerializableExtra("hu.selronia.haylou.hello.extra.SET_ALARM");
                        AppDatabase database = AppContext.instance.getDatabase();
                        // After the band confirms a removal, the stored alarm is handed with the
                        // fragment and database to AlarmActionRunnable on the secondary executor,
                        // keeping database work off the main thread.
                        AppContext.instance.getDatabase().getDbHolder().secondary.execute(new AlarmActionRunnable(fragment, database, alarmEntity, 0));
                    } else if ("SET".equals(stringExtra)) {
                        AlarmEntity alarmEntity = (AlarmEntity) intent.getSerializableExtra("hu.selronia.haylou.hello.extra.SET_ALARM");
                        // With no alarm extra no message is shown; otherwise it says whether the
                        // alarm was saved as enabled.
                        if (alarmEntity != null) {
                            Snackbar.make(this.fragmentRef.get().getView(),
                                    alarmEntity.isEnabled() ? R.string.message_success : R.string.message_alarm_disabled_warning,
                                    0).show();
                        }
                    } else if ("ALL_CLEAR_REMOVE_SET".equals(stringExtra)) {
                        Snackbar.make(this.fragmentRef.get().getView(), R.string.message_success, 0).show();
                    }
                } else {
                    Snackbar.make(this.fragmentRef.get().getView(), R.string.message_not_connected, 0).show();
                }
            }
        }
    }
}
