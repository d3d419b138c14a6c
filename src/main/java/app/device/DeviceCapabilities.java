package app.device;

import android.util.Size;

import java.util.stream.IntStream;

import watchface.PixelFormat;
import watchface.WatchFaceShape;

public interface DeviceCapabilities
{
	String WATCH_ID_A = StringDecoder.decode(4, new byte[]{});
	String WATCH_ID_B = StringDecoder.decode(4, new byte[]{});
	String WATCH_ID_C = StringDecoder.decode(4, new byte[]{});
	// the model ids under the names the settings store reads them by
	String FIRST_MODEL = WATCH_ID_A;
	String SECOND_MODEL = WATCH_ID_B;
	String THIRD_MODEL = WATCH_ID_C;
	// the same model ids under the names the purchase and feature checks compare them by
	String PRIMARY = WATCH_ID_A;
	String SECONDARY = WATCH_ID_B;
	String TERTIARY = WATCH_ID_C;
	String PRIMARY_MODEL = WATCH_ID_A;
	String SECONDARY_MODEL = WATCH_ID_B;
	String TERTIARY_MODEL = WATCH_ID_C;
	String MODEL_A = WATCH_ID_A;
	String MODEL_B = WATCH_ID_B;
	String MODEL_C = WATCH_ID_C;
	String ABSTRACT = WATCH_ID_A;
	String CONTINUE = WATCH_ID_B;
	String STRICTFP = WATCH_ID_C;
	AlertType[] ALERT_TYPES = new AlertType[]{
		AlertType.ALERT_MESSAGE,
		AlertType.ALERT_EMAIL,
		AlertType.ALERT_CALENDAR,
		AlertType.ALERT_FACEBOOK,
		AlertType.ALERT_MESSENGER,
		AlertType.ALERT_INSTAGRAM,
		AlertType.ALERT_YOUTUBE,
		AlertType.ALERT_TWITTER,
		AlertType.ALERT_WHATSAPP,
		AlertType.ALERT_SKYPE,
		AlertType.ALERT_VIBER,
		AlertType.ALERT_HANGOUTS,
		AlertType.ALERT_LINE,
		AlertType.ALERT_KAKAOTALK,
		AlertType.ALERT_WECHAT,
		AlertType.ALERT_SNAPCHAT,
		AlertType.ALERT_QQ,
		AlertType.ALERT_VK,
		AlertType.ALERT_FLICKR,
		AlertType.ALERT_TUMBLR,
		AlertType.ALERT_PRINTEST,
		AlertType.ALERT_APP,
	};
	Size SIZE_240_240 = new Size(240, 240);
	Size SIZE_360_360 = new Size(360, 360);
	Size SIZE_390_390 = new Size(390, 390);
	Size SIZE_466_466 = new Size(466, 466);
	Size SIZE_480_480 = new Size(480, 480);
	Size SIZE_240_280 = new Size(240, 280);
	Size SIZE_240_284 = new Size(240, 284);
	Size SIZE_240_296 = createSize240x296();
	
	// builds the sizes that are not kept before returning the kept one
	static Size createSize240x296()
	{
		new Size(240, 286);
		new Size(240, 295);
		return new Size(240, 296);
	}
	
	Size SIZE_320_380 = new Size(320, 380);
	Size SIZE_368_448 = createSize368x448();
	
	// builds the sizes that are not kept before returning the kept one
	static Size createSize368x448()
	{
		new Size(320, 385);
		new Size(320, 394);
		return new Size(368, 448);
	}
	
	Size SIZE_410_502 = new Size(410, 502);
	int[] RANGE_3_60 = createRange3To60();
	
	// builds a size that is not kept before returning the range
	static int[] createRange3To60()
	{
		new Size(415, 505);
		return IntStream.rangeClosed(3, 60)
			.toArray();
	}
	
	int[] RANGE_5_15 = IntStream.rangeClosed(5, 15)
		.toArray();
	
	BaseWatchSupport getDeviceInfo();
	
	String getModelName();
	
	String getModelCode();
	
	default String getModel()
	{
		return getModelCode();
	}
	
	String getResourceName();
	
	String name();
	
	int getIconCount();
	
	int getPageCount();
	
	Size getScreenSize();
	
	boolean isRoundScreen();
	
	boolean hasColorScreen();
	
	WatchShortcutType[] getShortcuts();
	
	default WatchShortcutType[] getSupportedShortcuts()
	{
		return getShortcuts();
	}
	
	int getButtonCount();
	
	boolean hasBarometer();
	
	boolean hasAltimeter();
	
	boolean hasGyroscope();
	
	boolean hasCompass();
	
	boolean hasLocation();
	
	boolean hasTemperature();
	
	boolean hasCallSupport();
	
	boolean hasSmsSupport();
	
	boolean hasContacts();
	
	boolean hasCamera();
	
	boolean hasMusic();
	
	boolean hasAlarm();
	
	boolean hasSensorHub();
	
	boolean hasVibration();
	
	boolean hasMic();
	
	boolean hasSleepSupport();
	
	boolean hasHeartRate();
	
	boolean hasBloodPressure();
	
	boolean hasEcg();
	
	boolean hasSpo2();
	
	boolean hasWorkout();
	
	boolean hasNotificationSupport();
	
	boolean hasWeather();
	
	boolean hasTemperatureConversion();
	
	boolean hasNfc();
	
	boolean hasPulse();
	
	PixelFormat getPixelFormat();
	
	WatchFaceShape getWatchConfig();
	
	/** The model takes watch faces (the watch-face screens and menu entries show). */
	boolean supportsWatchFace();
	
	/** The model takes faces made in the app's editor (the watch-face screen's editor pages). */
	boolean supportsWatchFaceEditing();
	
	int getMaxAlerts();
	
	void resetDevice();
	
	boolean supportsMeasurement(MeasurementType type);
	
	int[] getSupportedFeatures();
	
	AlertType[] getSupportedAlertTypes();
	
	int getMaxNotifications();
	
	String getFirmwareName();
	
	int getSpecLevel();
	
	int getVersionCode();
	
	int getHardwareVersion();
	
	int getFirmwareVersion();
	
	String getWatchName();
	
	int getScreenType();
	
	int getMaxMtu();
	
	boolean supportsBle5();
	
	boolean supportsPhyControl();
	
	boolean supportsMusicControl();
	
	boolean isAuthRequired();
	
	// ---- the older services' names for the model (their DeviceMode) ----
	
	/** No model: no watch has been paired. */
	DeviceCapabilities NONE = new NoModel();
	// the older step pages' names for the model whose charts show steps only (no distance or calories);
	// this and the two models below are watch models that no class describes: each is an object of its own, none is NONE
	DeviceCapabilities DEFAULT = new NoModel();
	DeviceCapabilities STEP_ONLY = DEFAULT;
	DeviceCapabilities STEPS_ONLY = DEFAULT;
	// the older step day page's name for the model whose day chart shows steps only
	DeviceCapabilities UNKNOWN = new NoModel();
	// the older device settings page's name for the model without the lift-wrist setting
	DeviceCapabilities BASIC = new NoModel();
	// joins and splits the title, body and subject of a text inside the app (never sent as such)
	String TOKEN_SEPARATOR = "\u001f";
	String EMPTY_SEPARATOR = TOKEN_SEPARATOR;
	// between a label and its value in a text for the watch
	String SEPARATOR = ": ";
	// a line break in a text (a regular expression), replaced by the user's line separator
	String SEPARATOR_NEW_LINE = "\n";
	
	/** The model's protocol, which builds its commands. */
	default BaseWatchSupport getEncoder()
	{
		return getDeviceInfo();
	}
	
	int ordinal();
	
	int getAlarmCount();
	
	/** The most entries the model keeps (the contacts the app stores from it are capped at this). */
	int getHistoryLimit();
	
	/** The model's protocol ids (service, reply header, record type bytes). */
	BandUuids getBandUuids();
	
	/** The packet helpers of this model's data fetch (its config is this model). */
	default PacketCodec createCodec()
	{
		PacketCodec codec = new PacketCodec();
		codec.config = this;
		return codec;
	}
	
	boolean supportsLanguage();
	
	boolean isNewLineSeparatorSupported();
	
	int getMaxTextLength();
	
	int getMaxTextBytes();
	
	int getTitleLength();
	
	int getMaxTitleBytes();
	
	int getTextLength();
	
	int getMaxBodyLength();
	
	int getMaxSubjectLength();
	
	int getAppNameLength();
	
	int getDisplayStepLength();
	
	@Override
	String toString();

	/** A model whose protocol is known (its device info is set). */
	default boolean isValid()
	{
		return getDeviceInfo() != null;
	}

	/** A model whose protocol is not known (the work manager leaves such a watch alone). */
	default boolean isUnknown()
	{
		return !isValid();
	}

	/** A model the app can work with (its protocol is known). */
	default boolean isSupported()
	{
		return isValid();
	}

	/** The older services' name for the SpO2 sensor. */
	default boolean hasBloodOxygen()
	{
		return hasSpo2();
	}

	// what the settings screens' bindings ask of the device: call vibration count, alarm sound /
	// silent / repeat, countdown timer, watch language, screen-on time, and a filter's state
	boolean isAvailable();

	boolean isActive();

	boolean supportsCountdown();

	boolean isRepeatAvailable();

	boolean isSilentAvailable();

	boolean isSoundAvailable();

	boolean supportsLanguageSelection();

	boolean supportsScreenDuration();

	// found watches of a preferred type are listed first
	boolean isPreferred();

	/** Steps into distance and calories with this model's protocol factors (the common factors when the protocol is not known). */
	default StepCalculator getCalculator()
	{
		return new StepCalculator(isValid() ? getDeviceInfo() : WatchType.NO_WATCH.getProtocol());
	}

	// what the timer, touch and general settings, the step sync and the name command ask of the model
	boolean supportsPulseSettings();

	boolean supportsSeconds();

	boolean supportsDuration();

	boolean supportsBindPlace();

	boolean hidesVolumeCards();

	boolean hasSedentaryReminder();

	boolean hasSyncInterval();

	boolean hasAutoSync();

	boolean hasMusicVolumeControl();

	boolean supportsSteps();

	boolean supportsDistance();

	int getSlotCount();

	int getMaxNameLength();

	int getMaxTextSize();

	/** A watch of this model is connected now (the band link's state). */
	default boolean isConnected()
	{
		return MiBandSupport.isConnected();
	}

	/** The drawable the model is shown by (the device settings' home tab). */
	int getIconRes();

	/**
	 * The model when no watch is paired: no device info (so isValid() is false), no model code, and no feature,
	 * sensor, slot or size of its own.
	 */
	final class NoModel implements DeviceCapabilities
	{
		@Override
		public BaseWatchSupport getDeviceInfo()
		{
			return null;
		}

		@Override
		public String getModelName()
		{
			return null;
		}

		@Override
		public String getModelCode()
		{
			return null;
		}

		@Override
		public String getResourceName()
		{
			return null;
		}

		@Override
		public String name()
		{
			return "NONE";
		}

		@Override
		public int getIconCount()
		{
			return 0;
		}

		@Override
		public int getPageCount()
		{
			return 0;
		}

		@Override
		public Size getScreenSize()
		{
			return null;
		}

		@Override
		public boolean isRoundScreen()
		{
			return false;
		}

		@Override
		public boolean hasColorScreen()
		{
			return false;
		}

		@Override
		public WatchShortcutType[] getShortcuts()
		{
			return new WatchShortcutType[0];
		}

		@Override
		public int getButtonCount()
		{
			return 0;
		}

		@Override
		public boolean hasBarometer()
		{
			return false;
		}

		@Override
		public boolean hasAltimeter()
		{
			return false;
		}

		@Override
		public boolean hasGyroscope()
		{
			return false;
		}

		@Override
		public boolean hasCompass()
		{
			return false;
		}

		@Override
		public boolean hasLocation()
		{
			return false;
		}

		@Override
		public boolean hasTemperature()
		{
			return false;
		}

		@Override
		public boolean hasCallSupport()
		{
			return false;
		}

		@Override
		public boolean hasSmsSupport()
		{
			return false;
		}

		@Override
		public boolean hasContacts()
		{
			return false;
		}

		@Override
		public boolean hasCamera()
		{
			return false;
		}

		@Override
		public boolean hasMusic()
		{
			return false;
		}

		@Override
		public boolean hasAlarm()
		{
			return false;
		}

		@Override
		public boolean hasSensorHub()
		{
			return false;
		}

		@Override
		public boolean hasVibration()
		{
			return false;
		}

		@Override
		public boolean hasMic()
		{
			return false;
		}

		@Override
		public boolean hasSleepSupport()
		{
			return false;
		}

		@Override
		public boolean hasHeartRate()
		{
			return false;
		}

		@Override
		public boolean hasBloodPressure()
		{
			return false;
		}

		@Override
		public boolean hasEcg()
		{
			return false;
		}

		@Override
		public boolean hasSpo2()
		{
			return false;
		}

		@Override
		public boolean hasWorkout()
		{
			return false;
		}

		@Override
		public boolean hasNotificationSupport()
		{
			return false;
		}

		@Override
		public boolean hasWeather()
		{
			return false;
		}

		@Override
		public boolean hasTemperatureConversion()
		{
			return false;
		}

		@Override
		public boolean hasNfc()
		{
			return false;
		}

		@Override
		public boolean hasPulse()
		{
			return false;
		}

		@Override
		public PixelFormat getPixelFormat()
		{
			return null;
		}

		@Override
		public WatchFaceShape getWatchConfig()
		{
			return null;
		}

		@Override
		public boolean supportsWatchFace()
		{
			return false;
		}

		@Override
		public boolean supportsWatchFaceEditing()
		{
			return false;
		}

		@Override
		public int getMaxAlerts()
		{
			return 0;
		}

		@Override
		public void resetDevice()
		{
		}

		@Override
		public boolean supportsMeasurement(MeasurementType type)
		{
			return false;
		}

		@Override
		public int[] getSupportedFeatures()
		{
			return new int[0];
		}

		@Override
		public AlertType[] getSupportedAlertTypes()
		{
			return new AlertType[0];
		}

		@Override
		public int getMaxNotifications()
		{
			return 0;
		}

		@Override
		public String getFirmwareName()
		{
			return null;
		}

		@Override
		public int getSpecLevel()
		{
			return 0;
		}

		@Override
		public int getVersionCode()
		{
			return 0;
		}

		@Override
		public int getHardwareVersion()
		{
			return 0;
		}

		@Override
		public int getFirmwareVersion()
		{
			return 0;
		}

		@Override
		public String getWatchName()
		{
			return null;
		}

		@Override
		public int getScreenType()
		{
			return 0;
		}

		@Override
		public int getMaxMtu()
		{
			return 0;
		}

		@Override
		public boolean supportsBle5()
		{
			return false;
		}

		@Override
		public boolean supportsPhyControl()
		{
			return false;
		}

		@Override
		public boolean supportsMusicControl()
		{
			return false;
		}

		@Override
		public boolean isAuthRequired()
		{
			return false;
		}

		@Override
		public int ordinal()
		{
			return 0;
		}

		@Override
		public int getAlarmCount()
		{
			return 0;
		}

		@Override
		public int getHistoryLimit()
		{
			return 0;
		}

		@Override
		public BandUuids getBandUuids()
		{
			return null;
		}

		@Override
		public boolean supportsLanguage()
		{
			return false;
		}

		@Override
		public boolean isNewLineSeparatorSupported()
		{
			return false;
		}

		@Override
		public int getMaxTextLength()
		{
			return 0;
		}

		@Override
		public int getMaxTextBytes()
		{
			return 0;
		}

		@Override
		public int getTitleLength()
		{
			return 0;
		}

		@Override
		public int getMaxTitleBytes()
		{
			return 0;
		}

		@Override
		public int getTextLength()
		{
			return 0;
		}

		@Override
		public int getMaxBodyLength()
		{
			return 0;
		}

		@Override
		public int getMaxSubjectLength()
		{
			return 0;
		}

		@Override
		public int getAppNameLength()
		{
			return 0;
		}

		@Override
		public int getDisplayStepLength()
		{
			return 0;
		}

		@Override
		public String toString()
		{
			return name();
		}

		@Override
		public boolean isAvailable()
		{
			return false;
		}

		@Override
		public boolean isActive()
		{
			return false;
		}

		@Override
		public boolean supportsCountdown()
		{
			return false;
		}

		@Override
		public boolean isRepeatAvailable()
		{
			return false;
		}

		@Override
		public boolean isSilentAvailable()
		{
			return false;
		}

		@Override
		public boolean isSoundAvailable()
		{
			return false;
		}

		@Override
		public boolean supportsLanguageSelection()
		{
			return false;
		}

		@Override
		public boolean supportsScreenDuration()
		{
			return false;
		}

		@Override
		public boolean isPreferred()
		{
			return false;
		}

		@Override
		public boolean supportsPulseSettings()
		{
			return false;
		}

		@Override
		public boolean supportsSeconds()
		{
			return false;
		}

		@Override
		public boolean supportsDuration()
		{
			return false;
		}

		@Override
		public boolean supportsBindPlace()
		{
			return false;
		}

		@Override
		public boolean hidesVolumeCards()
		{
			return false;
		}

		@Override
		public boolean hasSedentaryReminder()
		{
			return false;
		}

		@Override
		public boolean hasSyncInterval()
		{
			return false;
		}

		@Override
		public boolean hasAutoSync()
		{
			return false;
		}

		@Override
		public boolean hasMusicVolumeControl()
		{
			return false;
		}

		@Override
		public boolean supportsSteps()
		{
			return false;
		}

		@Override
		public boolean supportsDistance()
		{
			return false;
		}

		@Override
		public int getSlotCount()
		{
			return 0;
		}

		@Override
		public int getMaxNameLength()
		{
			return 0;
		}

		@Override
		public int getMaxTextSize()
		{
			return 0;
		}

		@Override
		public int getIconRes()
		{
			return 0;
		}
	}
}
