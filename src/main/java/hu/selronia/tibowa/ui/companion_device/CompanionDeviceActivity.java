/*
 * Translucent activity that follows a companion-device pairing attempt for one MAC address and
 * ends with a result. It observes its own lifecycle: on create it reads the required macAddress
 * extra and posts a CompanionDeviceTask after 5 s, and on start it posts a second task after 25 s
 * and shows a progress indicator. handlePairingResult cancels that 25 s timeout, hides the
 * indicator on success, retries pairing on a timeout, and otherwise finishes cancelled. A dialog
 * result for request 111 also finishes the activity. Each finish clears the helper's weak
 * reference to the activity, broadcasts the bonded state and starts connect and sync before the
 * activity closes.
 */
package hu.selronia.tibowa.ui.companion_device;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.device.AppContext;
import app.device.ByteArrayUtils;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.dispatch2.ResourceBoolFunction;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.uimanager.SharedInstance;

import java.lang.ref.WeakReference;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import app.companion.CompanionDeviceTask;
import app.companion.CompanionDeviceArgs;
import app.companion.CompanionDeviceHolder;

import app.callbacks2.MultiHandler;

public class CompanionDeviceActivity extends AppCompatActivity implements DefaultLifecycleObserver
{
	/**
	 * Result reported for every outcome that is not a success, including timeouts and bad
	 * arguments.
	 */
	public static final int		defaultResult	= Activity.RESULT_CANCELED;

	/**
	 * Created only in onStart and only while null; it is cleared in handlePairingResult and
	 * onDestroy, so a later onStart after a result posts a new timeout.
	 */
	public Handler				timeoutHandler;
	/**
	 * Read from the intent in onCreate(LifecycleOwner) and reused when a timed-out pairing is
	 * restarted.
	 */
	public String				macAddress;

	public final void handlePairingResult(boolean success, boolean isTimeout)
	{
		// Remove timeout callback to prevent it from firing later
		if( timeoutHandler != null )
		{
			// Clears only messages on this handler, which is the 25 s task; the 5 s task from
			// onCreate(LifecycleOwner) was posted on its own Handler.
			timeoutHandler.removeCallbacksAndMessages(null);
			timeoutHandler = null;
		}

		// Update UI to reflect result
		if( success )
		{
			// Pairing success - hide loading indicator
			if( !isFinishing() && !isDestroyed() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) )
			{
				CircularProgressIndicator progress = findViewById(R.id.company_device_progress_indicator);
				if( progress != null )
				{
					progress.hide();
				}
			}
		}
		else
		{
			// Pairing failed or timed out
			try
			{
				// A retry happens only for a timeout while the activity is still alive; the return
				// keeps the activity open for the new attempt. An exception during the retry is
				// logged and falls through to a cancelled finish.
				if( isTimeout && !isFinishing() && !isDestroyed() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) )
				{
					CompanionDeviceHolder.helper.startPairing(this, macAddress, false);
					return;
				}
			}
			catch( Exception e )
			{
				AppContext.instance.logError("CompanionDeviceActivityonCreate()", e);
			}

			finishWithResult(false);
		}
	}

	public final void finishWithResult(boolean success)
	{
		// The guard prevents a second finish or setResult after the activity has started finishing
		// or has been destroyed.
		if( !isFinishing() && !isDestroyed() && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED) )
		{
			// For example, success true gives RESULT_OK (-1), and false gives RESULT_CANCELED (0).
			int resultCode = success ? Activity.RESULT_OK : defaultResult;
			setResult(resultCode);
			finish();
		}
	}

	@Override
	public final void finish()
	{
		// The helper holds this activity in a WeakReference; clearing it stops the helper from
		// reaching the activity once it is finishing.
		if( CompanionDeviceHolder.helper.default_ != null )
		{
			WeakReference<Activity> ref = (WeakReference<Activity>) CompanionDeviceHolder.helper.default_;
			ref.clear();
		}

		// These run on every finish, whatever the result, and before super.finish so the
		// broadcasts and service starts are issued while the activity still exists.
		AndroidBroadcastReceiver.sendStateChangedOn(AppContext.instance, null, null, true, false, true);
		AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, true);
		MiBandIntentService.startConnect(AppContext.instance);
		MiBandIntentService.startSync(AppContext.instance);
		super.finish();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 111 is handled here; every other request code goes to the superclass.
		if( requestCode == 111 )
		{
			if( resultCode == RESULT_OK && data != null )
			{
				// The SDK_INT >= S test also satisfies the O test. The address is taken from the
				// stored settings, not from the returned data.
				if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && data.getExtras() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S )
				{
					try
					{
						String address = ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac;
						if( address != null )
						{
							androidx.core.view.com4_2.package__2(address);
						}
					}
					catch( Exception e )
					{
						Log.e("TiBoWa", "CompanionDeviceActivity.onActivityResult() ", e);
					}
				}
			}

			// Close activity on dialog dismissal
			finishWithResult(resultCode == RESULT_OK && data != null);
		}
		else
		{
			// Results for other request codes are left to the default handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		// The theme and window background are set before super.onCreate so they apply when the
		// layout is inflated.
		SharedInstance.applyPreferredTheme(this, AppContext.instance.getPreferences(getApplication()));
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R )
		{
			setTranslucent(true);
		}
		boolean nightMode = getResources().getBoolean(R.bool.night_mode);
		int transparent = getResources().getColor(android.R.color.transparent);
		int lightScrim = EdgeToEdge.getDefaultLightScrim();
		int darkScrim = EdgeToEdge.getDefaultDarkScrim();
		ResourceBoolFunction darkModeDetector = new ResourceBoolFunction(nightMode, 2);
		// The status bar follows light or dark automatically with the default scrims, and the
		// navigation bar is fully transparent in the style that matches the night_mode resource.
		EdgeToEdge.enable(this, SystemBarStyle.auto(lightScrim, darkScrim, darkModeDetector),
				nightMode
						? SystemBarStyle.dark(transparent)
						: SystemBarStyle.light(transparent, transparent));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companion_device);
		// Registering this activity as its own observer makes the LifecycleOwner callbacks below
		// run as its lifecycle advances.
		getLifecycle().addObserver(this);
	}

	@Override
	public final void onCreate(LifecycleOwner owner)
	{
		try
		{
			Bundle arguments = getIntent().getExtras();
			CompanionDeviceArgs args = new CompanionDeviceArgs();
			arguments.setClassLoader(CompanionDeviceArgs.class.getClassLoader());
			// If failIllegalArgument returns, args becomes null and getMacAddress below throws a
			// NullPointerException, so a missing extra also ends in a cancelled finish.
			if( arguments.containsKey("macAddress") )
			{
				String macAddress = arguments.getString("macAddress");
				args.values.put("macAddress", macAddress);
			}
			else
			{
				CompanionDeviceArgs defaultValue = null;
				MultiHandler.failIllegalArgument("Required argument \"macAddress\" is missing and does not have an android:defaultValue");
				args = defaultValue;
			}

			macAddress = args.getMacAddress();
		}
		catch( Exception e )
		{
			AppContext.instance.logError("CompanionDeviceActivityonCreate()", e);
			finishWithResult(false);
			return;
		}

		// Timeout in case user doesn't interact with dialog
		Handler handler = new Handler();
		// A separate 5 s task is posted on a Handler for the current thread's looper; it is not
		// the timeout that handlePairingResult cancels.
		handler.postDelayed(new CompanionDeviceTask(this, 0), 5000);
	}

	@Override
	public final void onStart(LifecycleOwner owner)
	{
		// Because of the null check, the 25 s timeout and progress indicator start only once per
		// handler, even though onStart runs on every return to the foreground.
		if( timeoutHandler == null )
		{
			timeoutHandler = new Handler();
			timeoutHandler.postDelayed(new CompanionDeviceTask(this, 1), 25000);

			CircularProgressIndicator progress = findViewById(R.id.company_device_progress_indicator);
			if( progress != null )
			{
				progress.show();
			}
		}
	}

	@Override
	public final void onResume(LifecycleOwner owner)
	{
		// Intentionally empty
	}

	@Override
	public final void onPause(LifecycleOwner owner)
	{
		// Intentionally empty
	}

	@Override
	public final void onStop(LifecycleOwner owner)
	{
		// Intentionally empty
	}

	@Override
	public final void onDestroy(LifecycleOwner owner)
	{
		// Drops the pending timeout so its task cannot run against a destroyed activity.
		if( timeoutHandler != null )
		{
			timeoutHandler.removeCallbacksAndMessages(null);
			timeoutHandler = null;
		}
	}

	@Override
	public final void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// Replaces the stored intent, but macAddress is read only when the lifecycle observer
		// handles create.
		setIntent(intent);
	}
}
