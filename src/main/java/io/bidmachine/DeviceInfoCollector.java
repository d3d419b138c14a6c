/*
 * Fills protobuf device messages for ad requests from Android system state. populateDevice writes
 * the core device record (type, OS, screen, advertising ID, tracking limit) and adds network,
 * carrier, locale and location fields only when the privacy flags allow. populateDeviceSignals
 * writes an extended signal set covering battery, Bluetooth, settings, storage, memory and
 * hardware details. Most optional probes are null-checked or wrapped in try/catch, so a missing
 * permission, absent service or thrown exception leaves that field unset instead of aborting the
 * fill. Both methods take hardware data from DeviceInfo.obtain, and the class keeps no state of
 * its own.
 */
package io.bidmachine;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.NonNull;

import com.ralrero.protobuf.adcom.ConnectionType;
import com.ralrero.protobuf.adcom.Context.Device.AudioContext;
import com.ralrero.protobuf.adcom.DeviceType;
import com.ralrero.protobuf.adcom.OS;

import io.bidmachine.protobuf.sdk.Device;

import ads.pricing.ParamsMarkerTwo;
import ads4.ProfileRegistry;
import ads4.TrackingUtils;
import app.config.AppUtils;
import environment.DisplayUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

public final class DeviceInfoCollector {

    /**
     * Writes the core device record into builder. A null connectionType is detected from the
     * context, while a supplied one is used as is. COPPA drops the block of network, carrier and
     * hardware fields, and location also needs the GDPR restriction to be off.
     */
    public final void populateDevice(
            @NonNull Context context,
            com.ralrero.protobuf.adcom.Context.Device.Builder builder,
            @NonNull TargetingParams targetingParams,
            @NonNull TargetingParams generalTargetingParams,
            @NonNull TargetingFlags targetingFlags,
            ConnectionType connectionType) {
        // One DeviceInfo supplies tablet detection, density, ppi, model, hardware version and
        // carrier data for this record.
        DeviceInfo deviceInfo = DeviceInfo.obtain(context);

        // Type of Device
        DeviceType deviceType = deviceInfo.isTablet ? DeviceType.DEVICE_TYPE_TABLET : DeviceType.DEVICE_TYPE_PHONE_DEVICE;
        builder.setType(deviceType);

        // Operating System
        builder.setOs(OS.OS_ANDROID);

        // Operating System Version
        builder.setOsv(Build.VERSION.RELEASE);

        // Display density
        builder.setPxratio(deviceInfo.screenDensity);

        // Pixels per inch
        builder.setPpi(deviceInfo.screenDpi);

        // Screen size (w and h)
        Size size = AppUtils.getScreenSize(context);
        builder.setW(size.getWidth());
        builder.setH(size.getHeight());

        // True when either COPPA or a GDPR restriction applies. It is passed to the advertising ID
        // lookup, while the lmt field below is decided separately.
        boolean limitAdTracking = targetingFlags.isCoppa() || targetingFlags.shouldRestrictGdpr();
        // Advertising ID
        String advertisingId = AdvertisingIdHelper.getAdvertisingId(context, limitAdTracking);
        builder.setIfa(advertisingId);

        // Limit Ad Tracking
        AdvertisingDataManager.AdvertisingData advertisingData = AdvertisingIdHelper.advertisingData;
        // lmt reflects only the cached advertising data's own limit-ad-tracking setting. With no
        // data cached it is false, even under COPPA or GDPR.
        boolean isLimitAdTracking = advertisingData != null && advertisingData.isLimitAdTrackingEnabled();
        builder.setLmt(isLimitAdTracking);

        // With COPPA set, everything from connection type to the connection object is skipped;
        // type, OS, screen, IFA and lmt above are still written.
        if (!targetingFlags.isCoppa()) {

            // Detecting only on null lets one caller-supplied type feed both contype and the
            // connection object below, with no second lookup.
            if (connectionType == null) {
                connectionType = DisplayUtils.getConnectionType(context);
            }
            // Network connection type
            builder.setContype(connectionType);

            // Manufacturer
            builder.setMake(Build.MANUFACTURER);

            // User-Agent String
            String useragent = UserAgentManager.getUserAgent(context);
            // TextUtils.isEmpty is true for null as well as for an empty string, so a missing user
            // agent leaves ua unset. The same test guards language, MCC/MNC and carrier.
            if (!TextUtils.isEmpty(useragent)) {
                builder.setUa(useragent);
            }

            // Device model
            String model = deviceInfo.model;
            // Model and hardware version are skipped only when null; an empty string would still
            // be written.
            if (model != null) {
                builder.setModel(model);
            }

            // Hardware Version
            String hwv = deviceInfo.getHWV();
            if (hwv != null) {
                builder.setHwv(hwv);
            }

            // Language
            String lang = Locale.getDefault().getLanguage();
            if (!TextUtils.isEmpty(lang)) {
                builder.setLang(lang);
            }

            // Mobile Carrier with MCC and MNC
            String mcc_mnc = deviceInfo.phoneMCCMNC;
            if (!TextUtils.isEmpty(mcc_mnc)) {
                builder.setMccmnc(mcc_mnc);
            }

            // Carrier
            String carrier = deviceInfo.phoneCarrier;
            if (!TextUtils.isEmpty(carrier)) {
                builder.setCarrier(carrier);
            }

            // Built from the same connectionType chosen above, so contype and the connection
            // object agree.
            builder.setConnection(ConnectionInfoFactory.createConnection(context, connectionType));
        }

        // Geo is the strictest field: it needs COPPA off and no GDPR restriction. resolveGeo
        // receives both the request's location and the general location.
        if (!targetingFlags.isCoppa() && !targetingFlags.shouldRestrictGdpr()) {
            // Set location info to builder
            builder.setGeo(TrackingUtils.resolveGeo(
                    context,
                    targetingParams.getDeviceLocation(),
                    generalTargetingParams.getDeviceLocation()));
        }
    }

    /**
     * Writes the extended signal set. paramsMarker must be a TargetingFlags, since it is cast for
     * the COPPA check; the other probes do not depend on it.
     */
    public final void populateDeviceSignals(@NonNull Context context,
                                            @NonNull Device.Builder builder,
                                            @NonNull ParamsMarkerTwo paramsMarker) {
        BidMachineCore core = BidMachineCore.getInstance();

        // Advertising Vendor ID
        String ifv = (String) core.timeTracker.value;
        // The vendor ID is core.timeTracker.value cast to String. Null or empty leaves ifv unset,
        // while bmIfv below is always written.
        if (!TextUtils.isEmpty(ifv)) {
            builder.setIfv(ifv);
        }

        // BidMachine Vendor ID
        builder.setBmIfv(core.getOrCreateIfv(context));

        // A list of the user's input languages.
        HashSet<String> languages = DisplayUtils.getInputLanguages(context);
        if (!languages.isEmpty()) {
            builder.addAllInputlanguage(languages);
        }

        // True if device is currently charging, false otherwise.
        Boolean charged = null;
        // Charging counts only AC, USB or wireless power. A missing EXTRA_PLUGGED reads as -1 and
        // gives false; only a missing sticky intent or an exception leaves the field unset.
        // Example: plugged 0, meaning on battery, writes false.
        try {
            Intent stickyIntent = DisplayUtils.getStickyIntent(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (stickyIntent != null) {
                int plugged = stickyIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                charged = plugged == BatteryManager.BATTERY_PLUGGED_AC ||
                        plugged == BatteryManager.BATTERY_PLUGGED_USB ||
                        plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            }
        } catch (Exception e) {
        }
        if (charged != null) {
            builder.setCharging(charged);
        }

        // True if a Bluetooth headset is connected, false otherwise.
        Boolean headset = null;
        String permissionBluetooth = "android.permission.BLUETOOTH";
        // Without the BLUETOOTH permission the headset field stays unset. With it, a missing
        // adapter gives state -1 and so writes false.
        if (AppUtils.hasPermission(context, permissionBluetooth)) {
            try {
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                int headsetState = defaultAdapter != null ? defaultAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) : -1;
                headset = headsetState == BluetoothHeadset.STATE_CONNECTED;
            } catch (Exception e) {
            }
        }
        if (headset != null) {
            builder.setHeadset(headset);
        }

        // Battery level, normalized from 0.0 to 1.0
        Double batteryLevel = null;
        try {
            Intent stickyIntent = DisplayUtils.getStickyIntent(context, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (stickyIntent != null) {
                int level = stickyIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = stickyIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // level/scale is rounded to two places. Example: level 1 and scale 3 give
                // 0.333..., which times 100 rounds to 33, so 0.33 is written. Missing extras read
                // as -1 and fail this check, leaving the field unset; scale > 0 also rules out
                // division by zero.
                if (level >= 0 && scale > 0) {
                    double temp = (double) level / (double) scale;
                    batteryLevel = Math.round(temp * 100.0) / 100.0;
                }
            }
        } catch (Exception e) {
        }
        if (batteryLevel != null) {
            builder.setBatterylevel(batteryLevel.floatValue());
        }

        // True if battery saver is enabled
        Boolean batterysaver = null;
        // A null PowerManager leaves batterysaver unset; otherwise the current power-save mode is
        // written.
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            batterysaver = powerManager.isPowerSaveMode();
        }
        if (batterysaver != null) {
            builder.setBatterysaver(batterysaver);
        }

        // True if dark theme is enabled
        boolean isDarkTheme = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // Only UI_MODE_NIGHT_YES counts; night-no and undefined modes both write false.
        builder.setDarkmode(isDarkTheme);

        // True if airplane mode is enabled
        Boolean airplane = null;
        try {
            // Settings.Global.getInt without a default throws when the setting is missing. The
            // catch turns that into an unset field rather than a false value.
            airplane = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON) != 0;
        } catch (Exception e) {
        }
        if (airplane != null) {
            builder.setAirplane(airplane);
        }

        // True if do not disturb mode is enabled
        Boolean dnd = null;
        try {
            // Any non-zero zen_mode value counts as do-not-disturb on.
            dnd = Settings.Global.getInt(context.getContentResolver(), "zen_mode") != 0;
        } catch (Exception e) {
        }
        if (dnd != null) {
            builder.setDnd(dnd);
        }

        // Under COPPA, the device name and connection object are not written; all later signals
        // are written either way.
        if (!((TargetingFlags) paramsMarker).isCoppa()) {
            // Device name as defined in the device settings
            String deviceName = null;
            // The device name falls back from the global device_name to the secure bluetooth_name,
            // then to the adapter name, which needs BLUETOOTH_CONNECT and an adapter. Any
            // exception, or an empty result, leaves devicename unset.
            try {
                ContentResolver contentResolver = context.getContentResolver();
                deviceName = Settings.Global.getString(contentResolver, "device_name");
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = Settings.Secure.getString(contentResolver, "bluetooth_name");
                    if (TextUtils.isEmpty(deviceName)) {
                        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (AppUtils.hasPermission(context, "android.permission.BLUETOOTH_CONNECT") && defaultAdapter != null) {
                            deviceName = defaultAdapter.getName();
                        } else {
                            deviceName = null;
                        }
                    }
                }
            } catch (Exception e) {
                deviceName = null;
            }
            if (!TextUtils.isEmpty(deviceName)) {
                builder.setDevicename(deviceName);
            }

            // Network connection
            ConnectionType connectionType = DisplayUtils.getConnectionType(context);
            // Unlike in populateDevice, the connection type here is always detected and never
            // supplied by the caller.
            builder.setConnection(ConnectionInfoFactory.createConnection(context, connectionType));
        }

        // Screen brightness 0-255
        Integer screenbright = null;
        // Same missing-setting behaviour as airplane mode: a throw leaves screenbright unset.
        try {
            screenbright = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        // Raw 0-255 brightness becomes 0-1 to two places. Example: 128 / 255 is 0.50196, which
        // times 100 rounds to 50, giving 0.5.
        if (screenbright != null) {
            // Normalize between 0 - 1
            double normalizedValue = screenbright / 255.0;
            // Round brightness value to 2 decimal places
            normalizedValue = Math.round(normalizedValue * 100.0) / 100.0;
            builder.setScreenbright((float) normalizedValue);
        }

        // Time since last reboot
        builder.setLastbootup(SystemClock.elapsedRealtime());

        // Current name of headset (if connected)
        Set<String> headsetNames = null;
        // Headset names are collected only with the BLUETOOTH permission and an adapter. They come
        // from connected devices of the HEADSET entries in ProfileRegistry.loadedProfiles,
        // skipping null profiles and unnamed devices.
        boolean hasBluetoothPermission = AppUtils.hasPermission(context, "android.permission.BLUETOOTH");
        try {
            if (hasBluetoothPermission && BluetoothAdapter.getDefaultAdapter() != null) {
                headsetNames = new HashSet<>();
                for (Map.Entry<Integer, BluetoothProfile> entry : ProfileRegistry.loadedProfiles.entrySet()) {
                    if (entry.getKey().equals(BluetoothProfile.HEADSET)) {
                        BluetoothProfile bluetoothProfile = entry.getValue();
                        if (bluetoothProfile != null) {
                            List<BluetoothDevice> bluetoothDevices = bluetoothProfile.getConnectedDevices();
                            for (BluetoothDevice device : bluetoothDevices) {
                                String name = device.getName();
                                if (!TextUtils.isEmpty(name)) {
                                    headsetNames.add(name);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        if (headsetNames != null && !headsetNames.isEmpty()) {
            // The set is a HashSet, so with several headsets the name written is whichever one the
            // iterator yields first, not a fixed choice.
            String headsetName = headsetNames.iterator().next();
            if (headsetName != null) {
                builder.setHeadsetname(headsetName);
            }
        }

        // Level of the API
        builder.setApilevel(Build.VERSION.SDK_INT);

        // Unix epoch in milliseconds at the time of the bid request
        builder.setTime(System.currentTimeMillis());

        // Device timezone
        String timezone = TimeZone.getDefault().getID();
        // An empty timezone ID leaves the field unset.
        if (!TextUtils.isEmpty(timezone)) {
            builder.setTimezone(timezone);
        }

        // Disk storage free in megabytes
        DeviceInfo deviceInfo = DeviceInfo.obtain(context);
        // A null size means unknown and leaves the field unset; a known size is narrowed to int
        // with intValue. Total disk below follows the same rule.
        Long diskspace = deviceInfo.getAvailableDiskSpaceInMB();
        if (diskspace != null) {
            builder.setDiskspace(diskspace.intValue());
        }

        // Total disk storage in megabytes
        Long totaldisk = deviceInfo.getTotalDiskSpaceInMB();
        if (totaldisk != null) {
            builder.setTotaldisk(totaldisk.intValue());
        }

        // True if the device is rooted
        builder.setJailbreak(deviceInfo.isDeviceRooted());

        // True if the ringer is silent or on vibrate
        Boolean ringmute = null;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Silent and vibrate both count as muted, and normal or any other mode writes false. A
            // null AudioManager leaves ringmute unset.
            switch (audioManager.getRingerMode()) {
                case AudioManager.RINGER_MODE_SILENT:
                case AudioManager.RINGER_MODE_VIBRATE:
                    ringmute = true;
                    break;
                default:
                    ringmute = false;
                    break;
            }
        }
        if (ringmute != null) {
            builder.setRingmute(ringmute);
        }

        // Volume level of the device
        Float volumeLevel = VolumeHelper.getVolumeLevel(context);
        // Without a volume level, no audio context is attached at all.
        if (volumeLevel != null) {
            AudioContext audioContext = AudioContext.newBuilder()
                    .setVolumelevel(volumeLevel)
                    .build();
            builder.setAudioContext(audioContext);
        }

        // Total memory
        deviceInfo.updateHwInfo(context);
        // Memory, CPU and GPU values are read only after updateHwInfo(context) has been called on
        // this DeviceInfo; each null or empty value is skipped.
        Long totalmem = deviceInfo.getRam().totalMem;
        if (totalmem != null) {
            builder.setTotalmem(totalmem);
        }

        // Amount of free memory
        Long freemem = deviceInfo.getRam().freeMem;
        if (freemem != null) {
            builder.setFreemem(freemem);
        }

        // CPU/processor name/model
        String cpuname = deviceInfo.getCpu().name;
        if (!TextUtils.isEmpty(cpuname)) {
            builder.setCpuname(cpuname);
        }

        // Vendor of the processor
        String cpuvendor = deviceInfo.getCpu().vendor;
        if (!TextUtils.isEmpty(cpuvendor)) {
            builder.setCpuvendor(cpuvendor);
        }

        // GPU name/model
        String glname = deviceInfo.getGpu().name;
        if (!TextUtils.isEmpty(glname)) {
            builder.setGpuname(glname);
        }

        // Vendor of the GPU
        String glvendor = deviceInfo.getGpu().vendor;
        if (!TextUtils.isEmpty(glvendor)) {
            builder.setGpuvendor(glvendor);
        }
    }

}
