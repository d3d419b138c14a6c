/*
 * Answers a ringing call for a touch recognised on the device by simulating a headset-hook button
 * press. onCreate lets the window show over the lock screen and, with READ_PHONE_STATE granted,
 * registers a PhoneStateReceiver; without the permission it posts an ActivityFinishOrToastTask
 * after 4 s. onResume sends the press to every active media session, then falls back to an "input
 * keyevent" shell command, then to ordered media-button broadcasts, and finally enqueues an answer
 * notice to DeviceIntentService. enableSpeakerphoneOnCall is a static helper that turns on the
 * speaker during an off-hook call when the preference is set.
 */
package hu.selronia.tibowa.ui.call;

import app.audio.PhoneStateReceiver;

import app.compat.PermissionChecker;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.io.IOException;
import java.util.List;

import app.call.adapter.ActivityFinishOrToastTask;

/**
 * Answers the ringing call after a touch was recognised on the device.
 */
public final class TouchCallActivity extends BaseActivityAbstract
{
	/**
	 * Set in onCreate only when READ_PHONE_STATE is granted; otherwise it stays null, which
	 * onDestroy relies on.
	 */
	public PhoneStateReceiver			phoneStateReceiver	= null;
	public KeyguardManager				keyguardManager		= null;
	public AudioManager					audioManager		= null;

	@Override
	public final void onCreate(Bundle arg0)
	{
		super.onCreate(arg0);

		keyguardManager = (KeyguardManager) getSystemService("keyguard");
		audioManager = (AudioManager) getSystemService("audio");

		// A keyguard in restricted input mode means the device is locked, so the window must be
		// able to appear above it.
		boolean isLocked = keyguardManager.inKeyguardRestrictedInputMode();
		if( isLocked )
		{
			// Dismisses the keyguard, shows this window over it and wakes the screen so the call
			// can be answered without unlocking.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		}
		else
		{
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// A result of 0 is PERMISSION_GRANTED; phone state broadcasts are only delivered with this
		// permission.
		if( 0 == PermissionChecker.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") )
		{
			phoneStateReceiver = new PhoneStateReceiver(this, 6);

			IntentFilter filter = new IntentFilter();
			filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);

			registerReceiver(phoneStateReceiver, filter);
		}
		else
		{
			Handler ha = new Handler(Looper.getMainLooper());
			ha.postDelayed(new ActivityFinishOrToastTask(this, 0), 4000L);
		}
	}

	@Override
	public final void onDestroy()
	{
		// The receiver is registered only on the permission branch of onCreate, so the null check
		// keeps unregisterReceiver from being called for a receiver that was never registered.
		if( phoneStateReceiver != null )
		{
			unregisterReceiver(phoneStateReceiver);
			phoneStateReceiver = null;
		}

		super.onDestroy();
	}

	@Override
	public final void onResume()
	{
		super.onResume();

		// Computed once and used before and after the answer attempt, so both headset-plug
		// broadcasts are either sent together or not at all.
		boolean isHtcWithoutHeadset = "HTC".equalsIgnoreCase(Build.MANUFACTURER) && !audioManager.isWiredHeadsetOn();

		if( isHtcWithoutHeadset )
		{
			broadcastHeadsetConnected();
		}

		try
		{
			try
			{
				MediaSessionManager sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);

				// Listing active sessions requires the notification listener named here to be
				// enabled; otherwise a SecurityException is thrown and handled below.
				List<MediaController> controllers = sessionManager.getActiveSessions(new ComponentName(getBaseContext(), AndroidNotificationListenerService.class));

				for( MediaController controller : controllers )
				{
					// The down event is stamped 1 ms before the up event so each session receives
					// a press followed by a release of the headset hook.
					long when = SystemClock.uptimeMillis();
					controller.dispatchMediaButtonEvent(new KeyEvent(when - 1L, when - 1L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 0));
					controller.dispatchMediaButtonEvent(new KeyEvent(when, when, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, 0));
				}
			}
			catch( SecurityException e )
			{
				Handler ha = new Handler(AppContext.instance.getMainLooper());
				ha.post(new ActivityFinishOrToastTask(this, 1));
				AppContext.instance.logError("TouchCallActivity.acceptCall()", e);
				String keyCode = Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK);
				// exec can throw IOException, which the outer catch turns into the broadcast
				// fallback.
				Runtime.getRuntime().exec("input keyevent " + keyCode);
			}
		}
		catch( IOException e )
		{
			// runtime command failed, use broadcasting
			Intent downIntent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
			Intent upIntent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
			// Both ordered broadcasts reach only receivers holding CALL_PRIVILEGED; down is sent
			// before up to form one press.
			sendOrderedBroadcast(downIntent, "android.permission.CALL_PRIVILEGED");
			sendOrderedBroadcast(upIntent, "android.permission.CALL_PRIVILEGED");
			AppContext.instance.logError("TouchCallActivity.acceptCall()", e);
		}
		finally
		{
			if( isHtcWithoutHeadset )
			{
				broadcastHeadsetConnected();
			}
		}

		// Runs after every answer path, including the fallbacks, to report the touch-driven answer
		// to the service.
		Intent i = new Intent(this, DeviceIntentService.class);
		i.setAction("hu.selronia.tibowa.action.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER");
		i.putExtra("hu.selronia.tibowa.extra.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER", true);

		DeviceIntentService.enqueueWork(AppContext.instance, i);
	}

	/**
	 * Sends an ACTION_HEADSET_PLUG intent with state 0 and the app name, restricted to dynamically
	 * registered receivers; any failure is logged and swallowed.
	 */
	public final void broadcastHeadsetConnected()
	{
		Intent i = new Intent(Intent.ACTION_HEADSET_PLUG);
		i.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		i.putExtra("state", 0);
		i.putExtra("name", AppContext.instance.getString(R.string.app_name));
		try
		{
			sendOrderedBroadcast(i, null);
		}
		catch( Exception e )
		{
			AppContext.instance.logError("TouchCallActivity.broadcastHeadsetConnected()", e);
		}
	}

	/**
	 * Static so it can be called without an activity instance; it uses the application context
	 * from AppContext.
	 */
	public static void enableSpeakerphoneOnCall()
	{
		TelephonyManager tm = (TelephonyManager) AppContext.instance.getSystemService(TELEPHONY_SERVICE);

		// With the permission, it checks for call state 2 (OFFHOOK); without it, the state is read
		// only below API 31, so on API 31 and later the condition is false.
		if( 0 == PermissionChecker.checkSelfPermission(AppContext.instance, "android.permission.READ_PHONE_STATE")
				? 2 == tm.getCallState() // OFFHOOK
				: Build.VERSION.SDK_INT < 31 && 2 == tm.getCallState() ) // OFFHOOK
		{
			if( AppContext.instance.getPreferences().getBoolean("pref_touch_call_answer_speakerphone", false) )
			{
				try
				{
					// Blocks the calling thread for 500 ms before changing audio routing; an
					// interrupt only shortens the wait.
					java.lang.Thread.sleep(500);
				}
				catch( InterruptedException e )
				{}

				AudioManager am = (AudioManager) AppContext.instance.getSystemService(Context.AUDIO_SERVICE);

				// The in-call mode is set before the speakerphone is turned on.
				am.setMode(AudioManager.MODE_IN_CALL);
				am.setSpeakerphoneOn(true);
			}
		}
	}
}
