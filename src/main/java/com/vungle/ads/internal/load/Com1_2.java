package com.vungle.ads.internal.load;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;


import app.adapter.SnackbarActionListener;
import app.ads2.AbstractAdLoader2;
import app.net.MainThreadDispatcher;
import app.notification.filter.NotificationViewHolder;
import app.ui.settings2.BatteryDetailsAdapter;
import app.workout.WorkoutAdapter;
import app.workout.WorkoutFragment;

import com.chartboost.sdk.internal.Model.CBError;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import common.TaskExecutor;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.db.WorkoutEntity;

import io.bidmachine.util.com3_2;

import java.util.List;

/**
 * One Runnable for several queued tasks; the kind picks the task and what the arguments are.
 * Kind 3: an ad load of AbstractAdLoader2.startLoad (ads never fill: reported as no ad found).
 * Kind 12: a URI launch of UriLauncherKt.launchUri on the launcher's executor, result to the callback.
 * Kind 15: after a workout is deleted, the undo snackbar on the workout page.
 * Kind 27: the CHARGING record of BatteryDetailsAdapter.addChargingRecord stored and shown.
 * The five-argument form with a Context (NotificationAdapter) loads a notification group's app
 * chips on the database executor and shows them on the main thread.
 */
public final class Com1_2 implements Runnable {
    /** The kind of the notification chips load, whose caller names no kind. */
    public static final int KIND_NOTIFICATION_CHIPS = -1;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Context context;
    public final int kind;

    public Com1_2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.context = null;
        this.kind = kind;
    }

    public Com1_2(NotificationViewHolder viewHolder, NotificationDatabase database, NotificationGroupEntity item, boolean samePayload, Context context) {
        this.first = viewHolder;
        this.second = database;
        this.third = item;
        this.fourth = samePayload;
        this.context = context;
        this.kind = KIND_NOTIFICATION_CHIPS;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                AbstractAdLoader2 loader = (AbstractAdLoader2) second;
                loader.reportCbError(CBError.com2_2.NO_AD_FOUND, (String) third);
                break;
            }
            case 12: {
                Context appContext = (Context) second;
                Uri uri = (Uri) third;
                Object result = io.bidmachine.util.com2_2.while_(appContext, uri.toString());
                MainThreadDispatcher.postCallback(result, (com3_2) fourth);
                break;
            }
            case 15: {
                final WorkoutAdapter adapter = (WorkoutAdapter) first;
                final AppDatabase database = (AppDatabase) second;
                final WorkoutEntity workout = (WorkoutEntity) third;
                final List entriesAfter = (List) fourth;
                ((TaskExecutor) AppDatabase.dbHolder.mainThread).execute(() -> {
                    WorkoutFragment fragment = (WorkoutFragment) adapter.fragmentRef.get();
                    if (fragment == null || fragment.getView() == null) {
                        return;
                    }
                    Snackbar.make(fragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new SnackbarActionListener(database, workout, entriesAfter, 3)).show();
                });
                break;
            }
            case 27: {
                final BatteryDetailsAdapter adapter = (BatteryDetailsAdapter) first;
                BatteryEntity record = (BatteryEntity) third;
                final List records = (List) fourth;
                app.device.AppContext.instance.getDatabase().activityDao().insertBattery(record);
                ((TaskExecutor) AppDatabase.dbHolder.mainThread).execute(() -> {
                    if (adapter.fragmentRef == null || adapter.fragmentRef.get() == null) {
                        return;
                    }
                    adapter.differ.beginBatchedUpdates();
                    adapter.differ.addAll(records);
                    adapter.differ.endBatchedUpdates();
                });
                break;
            }
            case KIND_NOTIFICATION_CHIPS: {
                final NotificationViewHolder viewHolder = (NotificationViewHolder) first;
                NotificationDatabase database = (NotificationDatabase) second;
                final NotificationGroupEntity item = (NotificationGroupEntity) third;
                final List rules = database.notificationDao().getRules(item.getId());
                ((TaskExecutor) NotificationDatabase.dbHolder.mainThread).execute(() -> {
                    ChipGroup chipGroup = viewHolder.binding.chipGroup;
                    // A row rebound to another group meanwhile, or already showing these apps, is left as it is.
                    if (viewHolder.binding.database != item || rules.equals(chipGroup.getTag())) {
                        return;
                    }
                    chipGroup.removeAllViews();
                    PackageManager packageManager = context.getPackageManager();
                    for (Object rule : rules) {
                        String packageName = ((RuleEntry) rule).packageName;
                        CharSequence label;
                        try {
                            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
                        } catch (PackageManager.NameNotFoundException e) {
                            label = packageName;
                        }
                        Chip chip = new Chip(context);
                        chip.setText(label);
                        chipGroup.addView(chip);
                    }
                    chipGroup.setTag(rules);
                });
                break;
            }
            default:
                break;
        }
    }
}
