package app.device;

import java.nio.charset.StandardCharsets;

/**
 * Hides the app's own strings from a reader: every encoded input in the tree is an empty byte array.
 * No decoding is done here: each decode member hands back what it is given, undecoded.
 */
public final class StringDecoder
{
    private StringDecoder()
    {
    }

    public static String decode(byte[] data, String key)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(int index, byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** True when the device has a connected network. */
    public static boolean isOnline(android.content.Context context)
    {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The phone's country (upper case ISO code): the network's, else the SIM's, else the locale's. */
    public static String getPhoneCountry(android.content.Context context)
    {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getNetworkCountryIso() : null;
        if ((country == null || country.isEmpty()) && telephony != null)
        {
            country = telephony.getSimCountryIso();
        }
        if (country == null || country.isEmpty())
        {
            country = java.util.Locale.getDefault().getCountry();
        }
        return country.toUpperCase(java.util.Locale.ROOT);
    }

    /** The app's own package prefix (a hidden string). */
    public static final String prefix = decode(new byte[0], "");

    /** True while a call is in progress: the audio mode is a call or a call-like communication. */
    public static boolean isInCall(android.content.Context context)
    {
        android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(android.content.Context.AUDIO_SERVICE);
        int mode = audio != null ? audio.getMode() : android.media.AudioManager.MODE_NORMAL;
        return mode == android.media.AudioManager.MODE_IN_CALL || mode == android.media.AudioManager.MODE_IN_COMMUNICATION;
    }
    /** The tamper probes' expected values: package prefix, suspect classes and asset folder (hidden strings). */
    public static final String expectedPrefix = decode(new byte[0], "");
    public static final String firstSuspectClass = decode(new byte[0], "");
    public static final String secondSuspectClass = decode(new byte[0], "");
    public static final String thirdSuspectClass = decode(new byte[0], "");
    public static final String fourthSuspectClass = decode(new byte[0], "");
    public static final String fifthSuspectClass = decode(new byte[0], "");
    public static final String sixthSuspectClass = decode(new byte[0], "");
    public static final String suspectAssetDir = decode(new byte[0], "");
    /** Hidden strings under the other names the callers use: handed back undecoded, like decode. */
    public static String decodeWithKey(int index, byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(byte[] data, String key)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeString(int index, byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** True while the activity can still show something: present, not finishing, not destroyed. */
    public static boolean isActivityUsable(android.app.Activity activity)
    {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A partial wake lock, held until released or for timeout ms at most. */
    public static android.os.PowerManager.WakeLock acquireWakeLock(android.content.Context context, String tag, long timeout)
    {
        android.os.PowerManager powerManager = (android.os.PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        android.os.PowerManager.WakeLock wakeLock = powerManager.newWakeLock(android.os.PowerManager.PARTIAL_WAKE_LOCK, "TiBoWa:" + tag);
        wakeLock.acquire(timeout);
        return wakeLock;
    }
    /** Copies the file's bytes to the target (replaced if it exists); throws when the copy fails. */
    public static void copyFile(java.io.File source, java.io.File target) throws java.io.IOException
    {
        java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Moves the file to the target: renamed where the file system allows it, copied otherwise (the
     * source is left for the caller to delete); a failed copy throws, so the source is kept.
     */
    public static void rename(java.io.File source, java.io.File target)
    {
        if (!source.renameTo(target))
        {
            try
            {
                copyFile(source, target);
            }
            catch (java.io.IOException e)
            {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    /** The file renamed to the given name in its own folder (a copy's source is deleted); the renamed file is returned. */
    public static java.io.File renameTo(java.io.File file, String name)
    {
        java.io.File target = new java.io.File(file.getParentFile(), name);
        rename(file, target);
        file.delete();
        return target;
    }

    /** The stream buffered for writing a whole file. */
    public static java.io.OutputStream wrapStream(java.io.OutputStream out) {
        return new java.io.BufferedOutputStream(out);
    }

    /** The file beside the given one, with its extension replaced by the given one. */
    public static java.io.File withExtension(java.io.File file, String extension) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return new java.io.File(file.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + "." + extension);
    }
    /** This installation's id: a random id made on first use and kept in the app's preferences. */
    public static synchronized String getInstallId(android.content.Context context) {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        String id = prefs.getString("pref_install_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("pref_install_id", id).apply();
        }
        return id;
    }

    /** The SHA-256 of the app's first signing certificate, in hex; null when it can't be read. */
    @SuppressWarnings("deprecation")
    public static String getPackageSignature(android.content.Context context) {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) return null;
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Hands back the bytes as they are given (the older screens' form, with a one-byte key). */
    public static String decode(byte[] data, byte key)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Hands back the bytes as they are given (the older screens' keyless form). */
    public static String decode(byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** When the app was first installed and last updated (ms since the epoch); zeros when the package manager does not know it. */
    public static long[] readTimestamps(android.content.Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new long[]{info.firstInstallTime, info.lastUpdateTime};
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return new long[]{0L, 0L};
        }
    }

    /** The package that installed the app, upper-cased as remote lists hold it; empty when none is recorded. */
    public static String getPackageKey(android.content.Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer.toUpperCase(java.util.Locale.ENGLISH);
    }
    /**
     * The watch can be reached for a sync: Bluetooth is on (otherwise the system is asked to turn it
     * on) and the watch is connected (otherwise a message is shown on the anchor, or on the
     * activity's content when none is given).
     */
    public static boolean isReady(android.app.Activity activity, android.view.View anchor) {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            activity.startActivityForResult(new android.content.Intent(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            return false;
        }
        if (!MiBandSupport.isConnected()) {
            com.google.android.material.snackbar.Snackbar.make(anchor != null ? anchor : activity.findViewById(android.R.id.content),
                    hu.selronia.haylou.hello.R.string.message_not_connected, 0).show();
            return false;
        }
        return true;
    }

    /**
     * The character set's name in a character resource's path: the name of the folder holding it
     * ("/resourceCharacter/NAME/SECTION.png" gives NAME), as the set's directory is named.
     */
    public static String sanitizeName(String resource) {
        return new java.io.File(resource).getParentFile().getName();
    }

    public static String encodeName(String resource) {
        return sanitizeName(resource);
    }

    /** The connection page's hidden text: handed back undecoded (nothing is given to hand back). */
    public static String decode(android.content.Context context) {
        return decode(new byte[0]);
    }

    /** A watch is paired (its address is known) and the app supports its model. */
    public static boolean isDeviceSupported(android.app.Activity activity, String address) {
        DeviceSettings settings = AppState.getSettings();
        return address != null && settings != null && settings.getDeviceCapabilities().isSupported();
    }
    /** True when the phone's location service is on (the weather refresh's check before it asks for a fix). */
    public static boolean isLocationEnabled(android.content.Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE);
        return manager != null && androidx.core.location.LocationManagerCompat.isLocationEnabled(manager);
    }

    /** The call settings page's hidden text (its label): handed back undecoded (nothing is given to hand back). */
    public static String readValue(android.content.Context context) {
        return decode(new byte[0]);
    }

    /** The official companion app's name (a hidden text of the welcome and info dialogs): handed back undecoded (nothing is given to hand back). */
    public static String getOfficialName(android.content.Context context) {
        return decode(new byte[0]);
    }
}
