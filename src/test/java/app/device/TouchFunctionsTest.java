package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.HandlerThread;
import android.os.VibratorManager;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.PreferenceDatabase;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

/**
 * The watch's touch functions: touch codes the watch reports are matched against the user's
 * patterns, and each recognised function is started as an action of the phone-side service.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchFunctionsTest
{
    private AppContext app;
    private AppPreferences preferences;
    private long now = 1_000_000L;

    /** The paired model as the touch code asks it: whether it has its own music control. */
    private static DeviceCapabilities model(boolean musicControl)
    {
        return (DeviceCapabilities) Proxy.newProxyInstance(DeviceCapabilities.class.getClassLoader(),
                new Class[]{DeviceCapabilities.class},
                (proxy, method, args) -> method.getName().equals("supportsMusicControl") ? musicControl : null);
    }

    @Before
    public void setUp()
    {
        app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        preferences = app.getPreferences();
        MiBandSupport.touchTimestamps.clear();
        MiBandSupport.lastTouchTime = 0L;
        MiBandSupport.enableTouch();
    }

    @After
    public void tearDown()
    {
        MiBandSupport.disableTouch();
        if (PreferenceDatabase.instance != null)
        {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    private void touch(long code, long afterMillis)
    {
        now += afterMillis;
        MiBandSupport.handleTouchEvent(preferences, model(false), now, code);
    }

    private String nextStartedAction()
    {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getAction();
    }

    /** The next start of the phone-side service, as the recognised touch asked for it. */
    private Intent nextStarted()
    {
        Intent intent = Shadows.shadowOf(app).getNextStartedService();
        while (intent != null && !"hu.selronia.haylou.hello.DeviceIntentService".equals(intent.getComponent().getClassName()))
        {
            // the bind of Room's service
            intent = Shadows.shadowOf(app).getNextStartedService();
        }
        if (intent == null)
        {
            return null;
        }
        assertEquals("hu.selronia.haylou.hello.DeviceIntentService", intent.getComponent().getClassName());
        return intent;
    }

    /** Android runs the started intent on the service. */
    private void runStarted()
    {
        Intent started = nextStarted();
        Robolectric.buildService(DeviceIntentService.class, started).create().get().onHandleIntent(started);
    }

    @Test
    public void twoQuickTouchesTurnTheFlashlightOnceTheDetectionTimeHasPassed()
    {
        preferences.putString("pref_touch_flashlight_pattern", "16,16");
        touch(16, 0);
        touch(16, 400);
        // the detection time (1200 ms by default) is still running: a further touch could extend the sequence
        assertNull(nextStartedAction());
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_FLASHLIGHT", nextStartedAction());
        assertNull(nextStartedAction());
    }

    @Test
    public void aPauseLongerThanTheDetectionTimeStartsANewSequence()
    {
        preferences.putString("pref_touch_flashlight_pattern", "16,16");
        preferences.putString("pref_touch_mute_toggle_pattern", "16");
        touch(16, 0);
        touch(16, 1500);
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // each touch alone is the mute pattern; only the last evaluation fires
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUTE_TOGGLE", nextStartedAction());
        assertNull(nextStartedAction());
    }

    @Test
    public void findPhoneAndMediaKeysFollowTheirPatternsAndTheFixedStopAndSkipCodes()
    {
        preferences.putLong("pref_touch_detection_time", 0L);
        preferences.putString("pref_touch_search_phone_pattern", "32");
        preferences.putString("pref_touch_music_pattern", "8");
        preferences.putString("pref_touch_music_volume_up_pattern", "128");
        touch(32, 10);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE", nextStartedAction());
        touch(64, 10);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE_STOP", nextStartedAction());
        touch(8, 10);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_PLAY_PAUSE", nextStartedAction());
        touch(512, 10);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_SKIP_NEXT", nextStartedAction());
        touch(128, 10);
        assertEquals("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_VOLUME_UP", nextStartedAction());
        assertNull(nextStartedAction());
    }

    @Test
    public void nothingIsMatchedWhileNoVolumeMuteOrFlashlightPatternIsSet()
    {
        preferences.putLong("pref_touch_detection_time", 0L);
        preferences.putString("pref_touch_search_phone_pattern", "32");
        touch(32, 10);
        assertNull(nextStartedAction());
    }

    @Test
    public void theRecognisedFlashlightTouchTurnsThePhonesTorchOn() throws Exception
    {
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.camera.flash", true);
        CameraCharacteristics backCamera = ShadowCameraCharacteristics.newCameraCharacteristics();
        Shadows.shadowOf(backCamera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        Shadows.shadowOf(backCamera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        Shadows.shadowOf(cameras).addCamera("0", backCamera);
        DeviceIntentService.torchOn = false;
        preferences.putLong("pref_touch_detection_time", 0L);
        preferences.putString("pref_touch_flashlight_pattern", "16");

        touch(16, 10);
        runStarted();

        assertEquals(true, Shadows.shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void theVolumeTouchRaisesTheMusicVolumeByItsStepOnlyWhileMusicPlays()
    {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        preferences.putLong("pref_touch_detection_time", 0L);
        preferences.putString("pref_touch_music_volume_up_pattern", "128");
        preferences.putInt("pref_touch_music_volume_up_value", 2);

        touch(128, 10);
        runStarted();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        Shadows.shadowOf(audio).setIsMusicActive(true);
        touch(128, 10);
        runStarted();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theMuteToggleIsConfirmedByThreePulses()
    {
        new VibrationRunnable(app, 0).run();

        VibratorManager vibrators = (VibratorManager) app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
        assertArrayEquals(new long[]{0, 700, 400, 700, 400, 700}, Shadows.shadowOf(vibrators.getDefaultVibrator()).getPattern());
    }

    @Test
    public void theSearchPhoneLeavesTheSilentRingerAsItFoundItWhenNoRingtoneComes()
    {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);

        Thread.currentThread().interrupt();  // ends the search's wait at once
        new PhoneSearchRunnable(app, "content://media/internal/audio/media/999", false, "SEARCH_PHONE", new HandlerThread("search")).run();

        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
    }
}
