/*
 * Holds the LiveData for a settings screen, filled partly on the main thread in load and partly by
 * a MainTask run on the app executor. load records the current date and builds a DailyPeriodModel
 * from it. It then publishes the distance unit and its label and hands this model and the
 * preferences to MainTask. updateUnitLabels reloads the shared settings and posts the last fetch
 * times as relative text. onCleared drops the date, period and preferences references.
 */
package app.ui.settings2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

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
     * These are raw LiveData, so consumers cast the values themselves. Within this class only
     * unitSystem, unitLabel, firmwareVersion and hardwareVersion receive values.
     */
    public final MutableLiveData unitSystem;
    public final MutableLiveData heartRate;
    public final MutableLiveData stepCount;
    public final MutableLiveData calories;
    public final MutableLiveData unitLabel;
    public final MutableLiveData distance;
    public final MutableLiveData unitName;
    public final MutableLiveData batteryLevel;
    public final MutableLiveData firmwareVersion;
    public final MutableLiveData hardwareVersion;
    public final MutableLiveData sleepData;
    public final MutableLiveData weight;
    public final MutableLiveData height;
    public final MutableLiveData age;
    public final MutableLiveData gender;
    public final MutableLiveData pageIndex;
    public final MutableLiveData alarmTime;
    public final MutableLiveData vibrateMode;
    public final MutableLiveData heartRateAlarm;
    public final MutableLiveData notifyMode;
    public final MutableLiveData targetSteps;
    public final MutableLiveData goalProgress;
    public final MutableLiveData workoutMode;
    public final MutableLiveData reminderTime;
    public final MutableLiveData raiseToWake;
    public final MutableLiveData displayMode;
    public final MutableLiveData screenBrightness;
    public final MutableLiveData language;
    public final MutableLiveData timeZone;

    /**
     * Set from the application at construction and nulled in onCleared.
     */
    public SharedPreferences preferences;
    public Date startDate;
    public DailyPeriodModel periodModel;
    public final MutableLiveData deviceName;
    public final MutableLiveData sleepStart;
    public final MutableLiveData sleepEnd;


    public SettingsViewModel2( @NonNull Application application )
    {
        super( application );
        unitSystem = new MutableLiveData();
        heartRate = new MutableLiveData();
        stepCount = new MutableLiveData();
        calories = new MutableLiveData();
        unitLabel = new MutableLiveData();
        distance = new MutableLiveData();
        unitName = new MutableLiveData();
        batteryLevel = new MutableLiveData();
        firmwareVersion = new MutableLiveData();
        hardwareVersion = new MutableLiveData();
        sleepData = new MutableLiveData();
        weight = new MutableLiveData();
        height = new MutableLiveData();
        age = new MutableLiveData();
        gender = new MutableLiveData();
        pageIndex = new MutableLiveData();
        alarmTime = new MutableLiveData();
        vibrateMode = new MutableLiveData();
        heartRateAlarm = new MutableLiveData();
        notifyMode = new MutableLiveData();
        targetSteps = new MutableLiveData();
        goalProgress = new MutableLiveData();
        workoutMode = new MutableLiveData();
        reminderTime = new MutableLiveData();
        raiseToWake = new MutableLiveData();
        displayMode = new MutableLiveData();
        screenBrightness = new MutableLiveData();
        language = new MutableLiveData();
        timeZone = new MutableLiveData();

        deviceName = new MutableLiveData();
        sleepStart = new MutableLiveData();
        sleepEnd = new MutableLiveData();

        preferences = AppContext.INSTANCE.getPreferences( application );
    }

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

        // Date.getYear counts from 1900 and getMonth from 0, hence the additions. The day comes
        // from getDate, and the last argument is 0.
        periodModel = new DailyPeriodModel(
                1900 + startDate.getYear(),
                1 + startDate.getMonth(),
                startDate.getDate(),
                0L);


        final String unitsSystem = prefs.getDistanceUnit();
        this.unitSystem.setValue(unitsSystem);

        // Any unit other than the two cases leaves unitLabel as it was.
        switch (unitsSystem)
        {
            case "METRIC":
                this.unitLabel.setValue( application.getString( R.string.unit_km ) );
                break;
            case "IMPERIAL":
                this.unitLabel.setValue( application.getString( R.string.unit_mile ) );
                break;
        }

        // MainTask runs asynchronously, so load returns before that work is done.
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
        // The shared settings are reloaded from preferences before the timestamps are read. The
        // parameter, not the field of the same name, supplies those timestamps.
        AppState appState = ByteArrayUtils.NUL_SEQUENCE;
        appState.settings.loadFrom( AppContext.INSTANCE.getPreferences( null ) );

        long tsa = preferences.getLong( "pref_fetch_activity_last_time", 0L );
        // Zero means no fetch has been stored, and an empty string is posted to clear the text.
        // firmwareVersion carries the activity fetch time.
        if ( tsa != 0L )
        {
            this.firmwareVersion.postValue(
                    ScheduleUtils.formatRelativeTime(
                            tsa ));
        } else {
            this.firmwareVersion.postValue( "" );
        }

        long tsb = preferences.getLong( "pref_fetch_pulse_last_time", 0L );
        // hardwareVersion carries the pulse fetch time, under the same zero-means-empty rule.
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
