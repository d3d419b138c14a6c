/*
 * Exposes eleven untyped MutableLiveData fields, and load starts a background task that receives
 * the app preferences.
 */
package app.ui.editors;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import app.dispatch2.MultiTaskRunnable;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class SettingsViewModel extends ApplicationViewModel {
	/**
	 * Each field is created without an initial value, so getValue() returns null until something
	 * sets it.
	 */
	public final MutableLiveData themeState = new MutableLiveData();
	public final MutableLiveData colorState = new MutableLiveData();
	public final MutableLiveData fontState = new MutableLiveData();
	public final MutableLiveData brightnessState = new MutableLiveData();
	public final MutableLiveData vibrationState = new MutableLiveData();
	public final MutableLiveData soundState = new MutableLiveData();
	public final MutableLiveData languageState = new MutableLiveData();
	public final MutableLiveData sleepState = new MutableLiveData();
	public final MutableLiveData wristState = new MutableLiveData();
	public final MutableLiveData faceState = new MutableLiveData();
	public final MutableLiveData alarmState = new MutableLiveData();
	
	public SettingsViewModel(@NonNull Application application) {
		super(application);
	}
	
	@Override
	public final void load(final Bundle savedInstanceState) {
		AppPreferences preferences = AppContext.INSTANCE.getPreferences();
		AppContext.INSTANCE.getExecutor().execute(
				new MultiTaskRunnable(12, this, preferences)
		);
	}
	
}
