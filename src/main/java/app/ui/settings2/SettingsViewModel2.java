package app.ui.settings2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import ads.adapter.MainTask;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.Date;

/**
 * View model exposing the unit system and formatted timestamps.
 */
public class SettingsViewModel2 extends ApplicationViewModel
{
    /**
     * Of these fields, load sets only unitSystem and unitLabel, and updateUnitLabels posts only
     * firmwareVersion and hardwareVersion. Those two hold relative times of settings timestamps,
     * not version strings.
     */
    public final z_2 unitSystem;
    public final z_2 heartRate;
    public final z_2 stepCount;
    public final z_2 calories;
    public final z_2 unitLabel;
    public final z_2 distance;
    public final z_2 unitName;
    public final z_2 batteryLevel;
    public final z_2 firmwareVersion;
    public final z_2 hardwareVersion;
    public final z_2 sleepData;
    public final z_2 weight;
    public final z_2 height;
    public final z_2 age;
    public final z_2 gender;
    public final z_2 pageIndex;
    public final z_2 alarmTime;
    public final z_2 vibrateMode;
    public final z_2 heartRateAlarm;
    public final z_2 notifyMode;
    public final z_2 targetSteps;
    public final z_2 goalProgress;
    public final z_2 workoutMode;
    public final z_2 reminderTime;
    public final z_2 raiseToWake;
    public final z_2 displayMode;
    public final z_2 screenBrightness;
    public final z_2 language;
    public final z_2 timeZone;

    public SharedPreferences preferences;
    public Date startDate;
    public DailyPeriodModel periodModel;
    public final z_2 deviceName;
    public final z_2 sleepStart;
    public final z_2 sleepEnd;


    /**
     * Every LiveData is created before anything reads preferences, so observers attached right
     * after construction never see a null holder.
     */
    public SettingsViewModel2( @NonNull Application application )
    {
        super( application );
        unitSystem = new z_2();
        heartRate = new z_2();
        stepCount = new z_2();
        calories = new z_2();
        unitLabel = new z_2();
        distance = new z_2();
        unitName = new z_2();
        batteryLevel = new z_2();
        firmwareVersion = new z_2();
        hardwareVersion = new z_2();
        sleepData = new z_2();
        weight = new z_2();
        height = new z_2();
        age = new z_2();
        gender = new z_2();
        pageIndex = new z_2();
        alarmTime = new z_2();
        vibrateMode = new z_2();
        heartRateAlarm = new z_2();
        notifyMode = new z_2();
        targetSteps = new z_2();
        goalProgress = new z_2();
        workoutMode = new z_2();
        reminderTime = new z_2();
        raiseToWake = new z_2();
        displayMode = new z_2();
        screenBrightness = new z_2();
        language = new z_2();
        timeZone = new z_2();

        deviceName = new z_2();
        sleepStart = new z_2();
        sleepEnd = new z_2();

        // This reference is kept until onCleared drops it.
        preferences = AppContext.INSTANCE.getPreferences( application );
    }

    /**
     * Drops the references so a cleared view model no longer holds preferences, the start date or
     * the period model.
     */
    @Override
    public final void onCleared() {
        preferences = null;
        startDate = null;
        periodModel = null;
    }

    @Override
    public final void load(Bundle args) {
        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        startDate = new Date();

        ScheduleUtils.formatDateRange(
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH,
                startDate.getTime(), startDate.getTime() );

        // Date.getYear() counts from 1900 and getMonth() from 0, so month 0 becomes 1 here.
        periodModel = new DailyPeriodModel(
                1900 + startDate.getYear(),
                1 + startDate.getMonth(),
                startDate.getDate(),
                0L);


        // setValue must run on the main thread, so load has to be called there.
        final String unitsSystem = prefs.getDistanceUnit();
        this.unitSystem.setValue(unitsSystem);

        // A switch on a null String throws, so getDistanceUnit must not return null. Any value
        // other than these two leaves unitLabel unchanged.
        switch (unitsSystem)
        {
            case "METRIC":
                this.unitLabel.setValue( application.getString( R.string.unit_km ) );
                break;
            case "IMPERIAL":
                this.unitLabel.setValue( application.getString( R.string.unit_mile ) );
                break;
        }

        // The remaining work runs on the shared executor, away from the main thread.
        AppContext.INSTANCE.getExecutor()
                .execute( new MainTask(
                        26,
                        this,
                        prefs
                ));

    }

    /**
     * Reloads the shared settings from preferences, then publishes both timestamps (the last
     * activity and pulse fetches, as the fetch stores them) as relative times. It uses postValue, so it may be called from any thread.
     */
    public final void updateUnitLabels( AppPreferences preferences )
    {
        AppState appState = ByteArrayUtils.NUL_SEQUENCE;
        appState.settings.loadFrom( AppContext.INSTANCE.getPreferences( null ) );

        long tsa = preferences.getLong( "pref_fetch_activity_last_time", 0L );
        // A timestamp of zero means none is recorded, so an empty string is posted instead of
        // formatting time 0.
        if ( tsa != 0L )
        {
            this.firmwareVersion.postValue(
                    ScheduleUtils.formatRelativeTime(
                            tsa ));
        } else {
            this.firmwareVersion.postValue( "" );
        }

        long tsb = preferences.getLong( "pref_fetch_pulse_last_time", 0L );
        if ( tsb != 0L )
        {
            this.hardwareVersion.postValue(
                    ScheduleUtils.formatRelativeTime(
                            tsb ));
        } else {
            this.hardwareVersion.postValue( "" );
        }

    }
}
