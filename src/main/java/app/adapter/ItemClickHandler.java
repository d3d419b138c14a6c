/*
 * Handles swipes on four fragments' RecyclerViews, with kind choosing the fragment type. For
 * reminder, alarm and DND rows, a precondition check on the fragment decides the outcome. If the
 * check fails, the row is rebound in place; otherwise the swiped entity is read from the adapter
 * by position. Reminders and alarms are passed to MiBandIntentService after a result receiver is
 * registered once and stored on the fragment. DND and notification rows are handed to background
 * runnables on the matching database's secondary executor.
 */
package app.adapter;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.PermissionChecker;
import app.device.AppContext;
import app.device.AuthResultReceiver;
import app.dnd.DndBackgroundTask;
import app.ads6.DispatchRunnable;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;
import hu.selronia.tibowa.uimanager.SwipeBackgroundCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public final class ItemClickHandler extends SwipeBackgroundCallback {
    /** Selects which fragment's list this handler serves. */
    public final int kind;
    public final Fragment fragment;

    /**
     * The fragment must match the kind: 0 expects ReminderFragment, 1 AlarmFragment and 2
     * DndFragment, and any other value NotificationFragment. Otherwise the casts in onSwiped throw
     * ClassCastException.
     */
    public ItemClickHandler(Fragment adFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = adFragment;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder recyclerViewHolder) {
        switch (this.kind) {
            case 0:
                ScheduleAdapter scheduleAdapter = ((ReminderFragment) this.fragment).adapter;
                // The position is read once and reused for both the rebind and the lookup. It is
                // -1 (NO_POSITION) when the holder has no adapter position.
                int bindingAdapterPosition = recyclerViewHolder.getBindingAdapterPosition();
                ReminderFragment reminderFragment = (ReminderFragment) scheduleAdapter.fragment.get();
                // getClass() throws NullPointerException here if fragment.get() returned null,
                // before any other work happens.
                reminderFragment.getClass();
                if (!androidx.appcompat.app.Com1_2.this_(reminderFragment)) {
                    ((ReminderFragment) scheduleAdapter.fragment.get()).adapter.notifyItemChanged(bindingAdapterPosition);
                    return;
                }
                ReminderEntity reminderEntity = (ReminderEntity) scheduleAdapter.peek(bindingAdapterPosition);
                // Register the result receiver only once
                if (((ReminderFragment) scheduleAdapter.fragment.get()).resultReceiver == null) {
                    ReminderFragment reminderFragment2 = (ReminderFragment) scheduleAdapter.fragment.get();
                    ReminderFragment reminderFragment3 = (ReminderFragment) scheduleAdapter.fragment.get();
                    AuthResultReceiver authResultReceiver = new AuthResultReceiver(2);
                    authResultReceiver.fragmentRef = new WeakReference(reminderFragment3);
                    reminderFragment2.resultReceiver = authResultReceiver;
                    PermissionChecker.registerReceiver(((ReminderFragment) scheduleAdapter.fragment.get()).getContext(), ((ReminderFragment) scheduleAdapter.fragment.get()).resultReceiver, new IntentFilter("com.example.bandapp.action.SET_REMINDER_RESULT"), null, 4);
                }
                MiBandIntentService.syncReminder(((ReminderFragment) scheduleAdapter.fragment.get()).getContext(), reminderEntity, false);
                return;
            case 1:
                ScheduleAdapter scheduleAdapter2 = ((AlarmFragment) this.fragment).adapter;
                int bindingAdapterPosition2 = recyclerViewHolder.getBindingAdapterPosition();
                AlarmFragment alarmFragment = (AlarmFragment) scheduleAdapter2.fragment.get();
                alarmFragment.getClass();
                if (!androidx.appcompat.app.Com1_2.this_(alarmFragment)) {
                    ((AlarmFragment) scheduleAdapter2.fragment.get()).adapter.notifyItemChanged(bindingAdapterPosition2);
                    return;
                }
                AlarmEntity alarmEntity = (AlarmEntity) scheduleAdapter2.peek(bindingAdapterPosition2);
                // Register the result receiver only once
                if (((AlarmFragment) scheduleAdapter2.fragment.get()).resultReceiver == null) {
                    AlarmFragment alarmFragment2 = (AlarmFragment) scheduleAdapter2.fragment.get();
                    AlarmFragment alarmFragment3 = (AlarmFragment) scheduleAdapter2.fragment.get();
                    alarmFragment2.resultReceiver = new AuthResultReceiver(alarmFragment3);
                    // A single filter covers two actions, so the one alarm receiver gets both the
                    // set result and the get result.
                    IntentFilter intentFilter = new IntentFilter("hu.selronia.haylou.hello.action.SET_ALARM_RESULT");
                    intentFilter.addAction("com.example.bandapp.action.GET_ALARM_RESULT");
                    PermissionChecker.registerReceiver(((AlarmFragment) scheduleAdapter2.fragment.get()).getContext(), ((AlarmFragment) scheduleAdapter2.fragment.get()).resultReceiver, intentFilter, null, 4);
                }
                MiBandIntentService.syncAlarm(((AlarmFragment) scheduleAdapter2.fragment.get()).getContext(), alarmEntity, false);
                return;
            case 2:
                ScheduleAdapter scheduleAdapter3 = ((DndFragment) this.fragment).adapter;
                int bindingAdapterPosition3 = recyclerViewHolder.getBindingAdapterPosition();
                DndFragment dndFragment = (DndFragment) scheduleAdapter3.fragment.get();
                dndFragment.getClass();
                if (!androidx.appcompat.app.Com1_2.this_(dndFragment)) {
                    ((DndFragment) scheduleAdapter3.fragment.get()).adapter.notifyItemChanged(bindingAdapterPosition3);
                    return;
                }
                DndEntity dndEntity = (DndEntity) scheduleAdapter3.peek(bindingAdapterPosition3);
                // The entity, the adapter and the database go to DndBackgroundTask. That task runs
                // on the secondary executor instead of inline in this callback.
                AppDatabase database = AppContext.instance.getDatabase();
                database.getClass();
                AppDatabase.dbHolder.secondary.execute(new DndBackgroundTask(scheduleAdapter3, database, dndEntity, 0));
                return;
            default:
                NotificationFragment notificationFragment = (NotificationFragment) this.fragment;
                // Notification groups are read from the adapter's list of items.
                NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) notificationFragment.adapter.getCurrentList().get(recyclerViewHolder.getBindingAdapterPosition());
                recyclerViewHolder.getBindingAdapterPosition();
                NotificationDatabase database2 = AppContext.instance.getNotificationDatabase();
                database2.getClass();
                // This branch has no precondition check and no row rebind. The group and fragment
                // go to DispatchRunnable on the notification database's secondary executor.
                NotificationDatabase.dbHolder.secondary.execute(new DispatchRunnable(notificationFragment, database2, notificationGroupEntity, 16));
                return;
        }
    }
}
