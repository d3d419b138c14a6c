package app.ui.editors;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.z_2;

import app.device.AppContext;
import app.device.AppPreferences;

import app.dispatch2.MultiTaskRunnable;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class SettingsViewModel extends ApplicationViewModel {
	public final z_2 themeState = new z_2();
	public final z_2 colorState = new z_2();
	public final z_2 fontState = new z_2();
	public final z_2 brightnessState = new z_2();
	public final z_2 vibrationState = new z_2();
	public final z_2 soundState = new z_2();
	public final z_2 languageState = new z_2();
	public final z_2 sleepState = new z_2();
	public final z_2 wristState = new z_2();
	public final z_2 faceState = new z_2();
	public final z_2 alarmState = new z_2();
	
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
