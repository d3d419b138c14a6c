/*
 * Answers a ringing call: on resume it sends headset-hook key presses to active media sessions,
 * falling back to a shell input command and then to media-button broadcasts. It then tells
 * DeviceIntentService that a touch answer ran. With READ_PHONE_STATE granted, a PhoneStateReceiver
 * registered in onCreate waits for the next phone-state broadcast, enables the speakerphone when
 * the call is off-hook and the preference is set, and finishes the activity. Without that
 * permission, TouchCallTimeoutRunnable is scheduled after four seconds instead.
 */
package hu.selronia.haylou.hello.ui.call;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import app.device.AppContext;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.io.IOException;
import java.util.List;

import unnamed.TouchCallTimeoutRunnable;
import unnamed.NotificationAccessHintRunnable;
import app.compat.PermissionChecker;

public final class TouchCallActivity
    extends BaseActivityAbstract
{
	public KeyguardManager keyguardManager;
	public PhoneStateReceiver phoneStateReceiver;
	public AudioManager audioManager;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// When locked, the window turns the screen on and shows over and dismisses the keyguard.
		// Otherwise those flags and KEEP_SCREEN_ON are cleared.
		if (keyguardManager.inKeyguardRestrictedInputMode())
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
								 WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
								 WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		}
		else
		{
			int uiFlags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
						  WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			getWindow().clearFlags(uiFlags);
		}

		// phoneStateReceiver stays null without the permission, which is why onDestroy checks it
		// before unregistering.
		if (PermissionChecker.check(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
		{
			phoneStateReceiver = new PhoneStateReceiver();

			IntentFilter filter = new IntentFilter();
			filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			registerReceiver(phoneStateReceiver, filter);
		}
		else
		{
			// Posted on the main looper with a 4000 ms delay; the runnable holds this activity.
			new Handler(Looper.getMainLooper()).postDelayed(new TouchCallTimeoutRunnable(this), 4000L);
		}
	}

	@Override
	public void onDestroy()
	{
		if (phoneStateReceiver != null)
		{
			unregisterReceiver(phoneStateReceiver);
			phoneStateReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// Only on HTC devices without a wired headset: an unplugged-headset broadcast is sent
		// before the answer attempt, and again in finally, so the second one goes out even if
		// acceptCall throws.
		boolean simulatePlugEvent = "HTC".equalsIgnoreCase(Build.MANUFACTURER) && !audioManager.isWiredHeadsetOn();
		if (simulatePlugEvent)
		{
			broadcastHeadsetPlug(false);
		}
		try
		{
			acceptCall();
		}
		finally
		{
			if (simulatePlugEvent)
			{
				broadcastHeadsetPlug(false);
			}
		}
		// Sent whether or not any answer path succeeded, using the application context.
		Intent callVoiceIntent = new Intent(this, DeviceIntentService.class);
		callVoiceIntent.setAction("com.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER");
		callVoiceIntent.putExtra("hu.selronia.tibowa.extra.DEVICE_TOUCH_RECOGNISED_CALL_ANSWER", true);
		DeviceIntentService.startServiceSafely(AppContext.instance, callVoiceIntent);
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public final void broadcastHeadsetPlug(boolean connected)
	{
		Intent noisyIntent = new Intent(Intent.ACTION_HEADSET_PLUG);
		// FLAG_RECEIVER_REGISTERED_ONLY limits delivery to dynamically registered receivers;
		// "state" carries 1 for connected and 0 for disconnected.
		noisyIntent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		noisyIntent.putExtra("state", connected ? 1 : 0);
		noisyIntent.putExtra("name", "HelloHaylou");
		try
		{
			sendOrderedBroadcast(noisyIntent, null);
		}
		catch (Exception e)
		{
			AppContext.instance.logError("TouchCallActivity.broadcastHeadsetConnected()", e);
		}
	}

	/**
	 * getActiveSessions throws SecurityException unless the given component is an enabled
	 * notification listener. That case posts a hint, logs, and tries the fallbacks.
	 */
	private void acceptCall()
	{
		try
		{
			MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
			ComponentName componentName = new ComponentName(getBaseContext(), AndroidNotificationListenerService.class);
			List<MediaController> controllers = mediaSessionManager.getActiveSessions(componentName);
			for (MediaController controller : controllers)
			{
				// The down and up events are one millisecond apart; for example, uptime 10000
				// gives down at 9999 and up at 10000.
				long eventTime = SystemClock.uptimeMillis() - 1;
				KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 0);
				controller.dispatchMediaButtonEvent(downEvent);
				eventTime++;
				KeyEvent upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK, 0);
				controller.dispatchMediaButtonEvent(upEvent);
			}
		}
		catch (SecurityException e)
		{
			Handler handler = new Handler(AppContext.instance.getMainLooper());
			handler.post(new NotificationAccessHintRunnable(this));
			AppContext.instance.logError("TouchCallActivity.acceptCall()", e);

			String keyCode = Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK);
			try
			{
				// exec throws IOException only if the process cannot be started; a failing command
				// is not detected here.
				Runtime.getRuntime().exec("input keyevent " + keyCode);
			}
			catch (IOException exception)
			{
				// Last fallback: ordered media-button broadcasts, delivered only to receivers
				// holding CALL_PRIVILEGED.
				Intent headSetDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
				Intent headSetUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
				sendOrderedBroadcast(headSetDown, "android.permission.CALL_PRIVILEGED");
				sendOrderedBroadcast(headSetUp, "android.permission.CALL_PRIVILEGED");
				AppContext.instance.logError("TouchCallActivity.acceptCall()", exception);
			}
		}
	}

	/**
	 * Static so the receiver can call it. It acts only when the call is off-hook and
	 * pref_touch_call_answer_speakerphone is true, then blocks the calling thread for 500 ms
	 * before switching the audio mode; an interrupt just skips the rest of the wait.
	 */
	public static void enableSpeakerphoneIfInCall()
	{
		TelephonyManager phoneManager = (TelephonyManager) AppContext.instance.getSystemService(TELEPHONY_SERVICE);
		if (phoneManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK &&
			AppContext.instance.getPreferences().getBoolean("pref_touch_call_answer_speakerphone", false))
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ignored)
			{
			}
			AudioManager audio = (AudioManager) AppContext.instance.getSystemService(AUDIO_SERVICE);
			audio.setMode(AudioManager.MODE_IN_CALL);
			audio.setSpeakerphoneOn(true);
		}
	}

	/**
	 * Inner, not static, so it can finish the enclosing activity; the first phone-state broadcast
	 * of any kind ends the activity.
	 */
	public class PhoneStateReceiver
		extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			enableSpeakerphoneIfInCall();
			TouchCallActivity.this.finish();
		}
	}
}
