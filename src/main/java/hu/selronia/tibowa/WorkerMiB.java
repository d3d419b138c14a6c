/*
 * Runs the periodic background job that restarts the app's helper services and queues band data
 * fetches, at most once per twenty minutes. doWork chooses a path by process: in the main process
 * it sends a DO_WORK_SERVICE broadcast to AndroidBroadcastReceiver, and elsewhere it calls
 * doWorkService directly. On the direct path it then holds a wake lock and sleeps for a time that
 * grows with the number of actions doWorkService reports. doWorkService checks an in-memory and a
 * stored timestamp first, then starts services, triggers a first battery broadcast and forces a
 * reconnect when the link looks broken. Once Bluetooth is ready it asks MiBandIntentService for
 * each selected measurement, counting every request it makes.
 */
package hu.selronia.tibowa;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.CommandType;
import app.device.DeviceCapabilities;
import app.device.MeasurementType;
import app.device.MiBandSupport;
import app.device.StringDecoder;

import com.bumptech.glide.com3_2;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.AbstractCollection;
import java.util.Calendar;

import service.ChannelKt;

public class WorkerMiB extends Worker
{
    /**
     * Epoch milliseconds of the last run this process accepted. Starting at 0 lets the first call
     * pass the twenty-minute check. A static field starts again at 0 in every new process, so a
     * stored copy in the preferences is checked as well.
     */
    public static long lastRunTime = 0;

    public WorkerMiB(@NonNull Context context, @NonNull WorkerParameters params)
    {
        super(context, params);
    }

    /**
     * Does nothing when WorkManager stops the job, and doWork has no stop check of its own, so a
     * started wait still runs to its end.
     */
    @Override
    public final void onStopped()
    {
    }

    /**
     * Always returns success, even when nothing was started or an exception was logged, so
     * WorkManager never retries this work as failed.
     */
    @Override
    public final @NonNull Result doWork()
    {
        AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode)
        {
            Log.i("TiBoWa", "WorkerMiB.doWork() START");
            Log.i("TiBoWa", "WorkerMiB.doWork() mainprocess: "+ AppContext.INSTANCE.isMainProcess);
            Log.i("TiBoWa", "WorkerMiB.doWork() mainthread : "+ AppContext.INSTANCE.getMainThread());
            Log.i("TiBoWa", "WorkerMiB.doWork() processName: "+ AppContext.INSTANCE.getProcessName());
        }

        // The main process does not do the work here; it only broadcasts the request. It then
        // keeps a two-second wake lock and sleeps two seconds before the worker finishes.
        if(AppContext.INSTANCE.isMainProcess)
        {
            Intent i = new Intent(getApplicationContext(), AndroidBroadcastReceiver.class);
            i.setAction("hu.selronia.tibowa.action.DO_WORK_SERVICE");
            getApplicationContext().sendBroadcast(i);
            try
            {
                PowerManager.WakeLock wl = StringDecoder.acquireWakeLock(getApplicationContext(), "WorkerMiB", 2000);
                Thread.sleep(2000);
                // The lock was requested with a 2000 ms timeout and the sleep also lasts 2000 ms,
                // so it may have lapsed already; isHeld avoids releasing a lock that is gone.
                if(wl.isHeld()) try { wl.release(); } catch (Exception e) { AppContext.INSTANCE.logError("WorkerMiB.doWork()", e); }
            }
            catch(InterruptedException e)
            {
                AppContext.INSTANCE.logError("WorkerMiB.doWork()", e);
            }
        }
        else
        {
            // Outside the main process the work runs on this worker thread, and passing true
            // enables the reconnect check inside doWorkService.
            int actions = doWorkService(getApplicationContext(), true);

            // try to keep running, in case of ongoing actions started
            PowerManager.WakeLock wl = null;
            try
            {
                // Each started action buys two seconds, and the sleep adds one more. With 3
                // actions the lock timeout is 6000 ms and the sleep is 7000 ms, so the lock can
                // lapse before the release below. With 0 actions the sleep is 1000 ms.
                wl = StringDecoder.acquireWakeLock(getApplicationContext(), "WorkerMiB", actions * 2 * 1000);
                Thread.sleep((actions * 2 * 1000) + 1000);
            } catch (Exception e) {
                // This also catches an interrupted sleep, which is only logged; the worker still
                // reports success.
                AppContext.INSTANCE.logError("WorkerMiB.doWork()", e);
            }
            // wl stays null when acquiring threw, and the isHeld test skips a lock whose timeout
            // already ran out.
            if(wl!=null) if (wl.isHeld()) try { wl.release(); } catch (Exception e) { AppContext.INSTANCE.logError("WorkerMiB.doWork()", e); }
        }

        if(appState.settings != null && appState.settings.debugMode) Log.i("TiBoWa", "WorkerMiB.doWork() FINISHED");
        return Result.success();
    }

    /** Common method for service and worker handling
     *
     * @return number of actions started
     */
    public static int doWorkService(Context context, boolean workManagerStarted)
    {
        // Returns 0 without doing anything when either throttle blocks. Otherwise it returns how
        // many fetch, start or weather requests it made, and callers use that count to size their
        // wake time.
        AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode)
        {
            Log.i("TiBoWa", "WorkerMiB.doWorkService() mainprocess       : "+ AppContext.INSTANCE.isMainProcess);
            Log.i("TiBoWa", "WorkerMiB.doWorkService() mainthread        : "+ AppContext.INSTANCE.getMainThread());
            Log.i("TiBoWa", "WorkerMiB.doWorkService() processName       : "+ AppContext.INSTANCE.getProcessName());
            Log.i("TiBoWa", "WorkerMiB.doWorkService() workManagerStarted: "+ workManagerStarted);
        }

        long nowTime = System.currentTimeMillis();
        int actionsStarted = 0;
        // In-memory throttle of 1,200,000 ms (20 minutes). After a run at time T, a call at T +
        // 600,000 fails because T + 1,200,000 is later. lastRunTime is updated before the
        // capability check, so an unsupported device also waits the full twenty minutes.
        if((lastRunTime + 1200000L) <= nowTime)
        {
            lastRunTime = nowTime;

            // Services and fetches run only for a device whose capabilities report support;
            // otherwise the count stays 0.
            DeviceCapabilities capabilities = appState.settings.getDeviceCapabilities();
            if(capabilities.isSupported())
            {
                try
                {
                    AppPreferences appPrefs = AppContext.INSTANCE.getPreferences();
                    // This stored time outlives a process restart, unlike lastRunTime, so a
                    // freshly started process still honours the last run.
                    long lastRunTimeDB = appPrefs.getLong("pref_work_manager_do_work_last_time", 0L);
                    // This test is strict while the in-memory one uses <=, so a call exactly
                    // 1,200,000 ms after the stored time is still refused here.
                    if ((lastRunTimeDB + 1200000L) < nowTime)
                    {
                        // The time is stored before anything starts, so an exception later in this
                        // block still counts as a run for the next twenty minutes.
                        appPrefs.putLong("pref_work_manager_do_work_last_time", nowTime);
                        SharedPreferences sharedPrefs = AppContext.INSTANCE.getPreferences(context);
                        try
                        {
                            // Each service start has its own try, so a failure starting one still
                            // lets the other service and the sync below run.
                            ChannelKt.startNotificationService(context);
                        } catch (Exception e) {
                            AppContext.INSTANCE.logError("WorkerMiB.startServicesWhenNotRunning() - Notification service", e);
                        }
                        try
                        {
                            ChannelKt.startCompanionService(context);
                        } catch (Exception e) {
                            AppContext.INSTANCE.logError("WorkerMiB.startServicesWhenNotRunning() - Companion service", e);
                        }

                        // if any type of battery notification is enabled
                        if (appPrefs.getBoolean(AppPreferences.PREF_PHONE_BATTERY, false) ||
                                appPrefs.getBoolean(AppPreferences.PREF_WATCH_BATTERY, false))
                        {
                            // check if no notification was sent at all
                            if (!sharedPrefs.contains("pref_battery_phone_last_notification_time"))
                            {
                                // fire the first broadcast
                                Intent batteryStatus = DeviceIntentService.createIntent(context);
                                // The first battery broadcast is sent only when a phone or watch
                                // battery flag is set in AppPreferences and the Context
                                // preferences hold no last phone notification time. Once that key
                                // exists, later runs skip this broadcast.
                                context.sendBroadcast(batteryStatus);
                            }
                        }

                        // invalid bluetooth state, we can stop here
                        BluetoothAdapter bluetoothAdapter = AppContext.INSTANCE.getBluetoothManager().getAdapter();
                        // The block runs when there is no adapter or the adapter is enabled, so
                        // only a present but disabled adapter skips reconnect and fetching. The
                        // services above have already been started, and the wake-lock step below
                        // still runs.
                        if ((bluetoothAdapter == null) || bluetoothAdapter.isEnabled())
                        {
                            // checking for possible communication errors
                            if (workManagerStarted && !AndroidBroadcastReceiver.isBluetoothReady() && !MiBandSupport.isConnected())
                            {
                                // A reconnect is forced only on the WorkManager path, and only
                                // when both the receiver and MiBandSupport report no connection.
                                // This log line is written only in debug mode.
                                if(appState.settings != null && appState.settings.debugMode)Log.e("TiBoWa", "WorkerMiB reconnect INVALID STATE AB.isConnected: "+ AndroidBroadcastReceiver.isBluetoothReady() + ", MS.isConnected: "+ MiBandSupport.hasRecentConnect() + ", MS.isConnectedState: "+ MiBandSupport.isConnected());
                                // fire state change to force reconnect
                                AndroidBroadcastReceiver.sendStateChangedOn(AppContext.INSTANCE, null, null, true, false, true);
                            }

                            // valid state
                            if (AndroidBroadcastReceiver.isBluetoothReady())
                            {
                                Calendar calendar = Calendar.getInstance();

                                // With sync enabled, each fetch has to pass the interval gates
                                // below; with sync disabled, startWithoutSync is called and
                                // counted as one action instead.
                                if (appPrefs.isSyncEnabled())
                                {
                                    long fetchActivityLastTime = appPrefs.getLong("pref_fetch_activity_last_time", 0L);
                                    long fetchPulseLastTime = appPrefs.getLong("pref_fetch_pulse_last_time", 0L);
                                    // The shared gate uses the later of the activity and pulse
                                    // fetch times. For example, with activity fetched at T and
                                    // pulse at T + 300,000, fetching resumes only after T +
                                    // 300,000 + interval. Nothing is fetched while BandManager's
                                    // fetcher is already started.
                                    long fetchSyncLastTime = Math.max(fetchActivityLastTime, fetchPulseLastTime);
                                    long fetchSyncInterval = appPrefs.getLong("pref_fetch_sync_interval", AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL);
                                    if (!device.BandManager.INSTANCE.fetcher.isStarted() && (nowTime > (fetchSyncLastTime + fetchSyncInterval)))
                                    {
                                        // Each auto-sync item found adds one request and one to
                                        // the count. Blood oxygen and blood pressure also need the
                                        // matching capability flag.
                                        AbstractCollection syncItems = appPrefs.getAutoSyncItems();
                                        if (syncItems.contains(MeasurementType.ACTIVITY))
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.ACTIVITY);
                                        }
                                        if (syncItems.contains(MeasurementType.PULSE))
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.PULSE);
                                        }

                                        if (capabilities.hasBloodOxygen() && syncItems.contains(MeasurementType.BLOOD_OXYGEN))
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.BLOOD_OXYGEN);
                                        }
                                        if (capabilities.hasBloodPressure() && syncItems.contains(MeasurementType.BLOOD_PRESSURE))
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.BLOOD_PRESSURE);
                                        }

                                        // The measured variants are requested only when
                                        // getCommandBytes returns non-null for these capabilities.
                                        // The pulse variant checks no capability flag, while the
                                        // oxygen and pressure variants also require hasBloodOxygen
                                        // or hasBloodPressure.
                                        if (syncItems.contains(MeasurementType.PULSE) && CommandType.FETCH_DATA_START_PULSE_MEASURED.getCommandBytes(capabilities) != null)
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.PULSE_MEASURED);
                                        }
                                        if (capabilities.hasBloodOxygen() && syncItems.contains(MeasurementType.BLOOD_OXYGEN) && CommandType.FETCH_DATA_START_BLOOD_OXYGEN_MEASURED.getCommandBytes(capabilities) != null)
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.BLOOD_OXYGEN_MEASURED);
                                        }
                                        if (capabilities.hasBloodPressure() && syncItems.contains(MeasurementType.BLOOD_PRESSURE) && CommandType.FETCH_DATA_START_BLOOD_PRESSURE_MEASURED.getCommandBytes(capabilities) != null)
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.BLOOD_PRESSURE_MEASURED);
                                        }

                                        long fetchSleepLastTime = appPrefs.getLong("pref_fetch_sleep_last_time", 0L);
                                        // 1000 * 60 * 60 * 4 = 14,400,000 ms (four hours), which
                                        // fits in int arithmetic. Sleep and workout must also pass
                                        // the shared gate above, so the effective wait is the
                                        // longer of the two. A sleep fetch at T is skipped at T +
                                        // 3 hours even when the gate is open.
                                        long nextSleepFetchTime = (fetchSleepLastTime + (1000 * 60 * 60 * 4));
                                        if (syncItems.contains(MeasurementType.SLEEP) && nowTime > nextSleepFetchTime)
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.SLEEP);
                                        }
                                        long fetchWorkoutLastTime = appPrefs.getLong("pref_fetch_workout_last_time", 0L);
                                        long nextWorkoutFetchTime = (fetchWorkoutLastTime + (1000 * 60 * 60 * 4));
                                        if (syncItems.contains(MeasurementType.WORKOUT) && nowTime > nextWorkoutFetchTime)
                                        {
                                            actionsStarted++;
                                            MiBandIntentService.fetch(context, MeasurementType.WORKOUT);
                                        }
                                    }
                                }
                                else
                                {
                                    actionsStarted++;
                                    MiBandIntentService.startWithoutSync(context);
                                }

                                // The monitor service is started and counted on every accepted run
                                // while Bluetooth is ready, whatever the sync setting.
                                actionsStarted++;
                                MiBandIntentService.startMonitorService(context);

                                // 1,140,000 ms is 19 minutes, one minute under the run throttle,
                                // so a weather sync stored at the previous accepted run is already
                                // old enough at the next one.
                                if (appPrefs.getBoolean(AppPreferences.PREF_WEATHER_ENABLED, false) && nowTime > (appPrefs.getLong("pref_weather_sync_device_last_time", 0L) + 1140000L))
                                {
                                    // This branch counts one action always, plus a second one when
                                    // com3_2.j returns true, so it adds 1 or 2.
                                    if (com3_2.j(AppContext.INSTANCE, appPrefs))
                                    {
                                        actionsStarted++;
                                    }
                                    actionsStarted++;
                                }
                            }
                        }
                        // Callers outside WorkManager do not sleep afterwards, so a wake lock of
                        // 2000 ms per action is requested instead. For example, 4 actions give
                        // 8000 ms. This method keeps no reference to the lock.
                        if(!workManagerStarted)
                        {
                            // try to keep running, in case of ongoing actions started
                            try
                            {
                                StringDecoder.acquireWakeLock(context, "WorkerMiB", actionsStarted * 2000L);
                            } catch (Exception e) {
                                AppContext.INSTANCE.logError("WorkerMiB.doWorkService()", e);
                            }
                        }
                        if(appState.settings != null && appState.settings.debugMode) Log.i("TiBoWa", "WorkerMiB.doWorkService() FINISHED");
                    }
                    else if (appState.settings != null && appState.settings.debugMode)
                    {
                        // elapsed time since the last run, computed but not logged
                        (lastRunTimeDB != 0L ? Integer.valueOf(ScheduleUtils.countPeriods(null, lastRunTimeDB, nowTime, Calendar.MINUTE)) : "").toString();
                    }
                } catch (Exception e) {
                    // Any exception in the guarded block is logged, and the count reached so far
                    // is returned.
                    AppContext.INSTANCE.logError("WorkerMiB.doWorkService()", e);
                }
            }
        }

        return actionsStarted;
    }

}
