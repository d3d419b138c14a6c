/*
 * Plays one of two fixed vibration patterns once, chosen by vibrationMode: 0 gives three long
 * pulses and any other value gives a single one-second pulse. Each branch gets the device vibrator
 * and does nothing if the device has none. Otherwise it cancels any running vibration and plays
 * the pattern with alarm audio attributes where the API allows, and with the plain pattern call
 * before that or when the attribute call throws.
 */
package app.device;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public final class VibrationRunnable
	implements Runnable
{
	public final int vibrationMode;
	public final Context context;
	
	public VibrationRunnable(
		Context context,
		int vibrationMode)
	{
		this.vibrationMode = vibrationMode;
		this.context = context;
	}
	
	@Override
	public final void run()
	{
		switch (vibrationMode)
		{
			case 0:
				int sdkInt = Build.VERSION.SDK_INT;
				Context context = this.context;
				Vibrator vibrator;
				
				// From API 31 the vibrator is the default one from the vibrator_manager service;
				// older releases read the vibrator service directly.
				if (sdkInt >= 31)
				{
					vibrator = androidx.fragment.app.e_2.import_(
						context.getSystemService("vibrator_manager"))
						.getDefaultVibrator();
				}
				else
				{
					vibrator = (Vibrator) context.getSystemService("vibrator");
				}
				if (vibrator.hasVibrator())
				{
					// Timings in milliseconds alternate off and on: start at once, then 700 on,
					// 400 off, 700 on, 400 off, 700 on, about 2.9 s in all.
					long[] pattern = new long[]{
						0,
						700,
						400,
						700,
						400,
						700,
					};
					// VibrationEffect and the attribute overload exist only from API 26.
					if (sdkInt >= 26)
					{
						vibrator.cancel();
						try
						{
							// Repeat index -1 plays the waveform once; usage 4 is
							// AudioAttributes.USAGE_ALARM.
							vibrator.vibrate(
								VibrationEffect
									.createWaveform(
										pattern,
										-1),
								new AudioAttributes.Builder()
									.setUsage(4)
									.build());
						}
						catch (Exception e)
						{
							// If the attribute call throws, the same pattern is played without
							// attributes and the exception is logged.
							vibrator.vibrate(
								pattern,
								-1);
							AppContext.INSTANCE
								.logError(
									"DeviceIntentService.onHandleIntent() "
										+ "ACTION_DEVICE_TOUCH_RECOGNISED_MUTE_TOGGLE",
									e);
						}
						
					}
					else
					{
						vibrator.cancel();
						vibrator.vibrate(
							pattern,
							-1);
					}
				}
				break;
			
			default:
				int sdkInt2 = Build.VERSION.SDK_INT;
				Context context2 = this.context;
				Vibrator vibrator2;
				
				if (sdkInt2 >= 31)
				{
					vibrator2 = androidx.fragment.app.e_2.import_(
						context2.getSystemService("vibrator_manager"))
						.getDefaultVibrator();
				}
				else
				{
					vibrator2 = (Vibrator) context2.getSystemService("vibrator");
				}
				if (vibrator2.hasVibrator())
				{
					// 1 ms off, then 1000 ms on: a single one-second pulse.
					long[] pattern2 = new long[]{
						1,
						1000,
					};
					if (sdkInt2 >= 26)
					{
						vibrator2.cancel();
						try
						{
							vibrator2.vibrate(
								VibrationEffect
									.createWaveform(
										pattern2,
										-1),
								new AudioAttributes.Builder()
									.setUsage(4)
									.build());
						}
						catch (Exception e)
						{
							vibrator2.vibrate(
								pattern2,
								-1);
							AppContext.INSTANCE
								.logError(
									"DeviceIntentService.onHandleIntent() "
										+ "ACTION_MI_BAND_TOUCH_RECOGNISED_CALL_MUTE_TOGGLE_FUNCTION",
									e);
						}
						// Return and break both end run here; nothing follows the switch.
						return;
					}
					else
					{
						vibrator2.cancel();
						vibrator2.vibrate(
							pattern2,
							-1);
						break;
					}
				}
				break;
		}
	}
}
