/*
 * Compares the app's installed package information with the running application object.
 * PurchaseUpdateListener schedules it on AppContext's executor after each purchase update. When
 * the comparison fails, it clears the three static ownership flags on IabActivityAbstract, updates
 * the settings held by ByteArrayUtils.NUL_SEQUENCE with nulls, and registers an update receiver.
 * Mode INTEGRITY_SYSTEM reads the information by reflection using names produced at run time, and
 * also invokes a method on the activity. Every other mode calls getApplicationInfo directly. Any
 * exception ends the check silently at the point where it was thrown.
 */
package hu.selronia.tibowa.ui;

import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.DeviceService;
import app.device.StringDecoder;

/**
 * Checks the installed application's info and revokes the owned products when the check fails.
 */
public final class IntegrityCheckTask implements Runnable {

    /**
     * Any mode other than INTEGRITY_SYSTEM takes the default branch, so INTEGRITY_AFTER_PURCHASE
     * is handled there.
     */
    public static final int INTEGRITY_SYSTEM = 0;
    public static final int INTEGRITY_AFTER_PURCHASE = 1;

    public final IabActivityAbstract activity;
    public final int mode;

    public IntegrityCheckTask(final IabActivityAbstract activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case INTEGRITY_SYSTEM: {
                IabActivityAbstract activity = this.activity;
                String f = IabActivityAbstract.skuPrimary;

                try {
                    // The class, method and field names come from StringDecoder and AppPreferences
                    // at run time. The looked-up method is invoked on the package manager with the
                    // package name and 0.
                    Class<?> aClass = Class.forName(StringDecoder.decode(7, new byte[]{}));
                    Method method = aClass.getMethod(StringDecoder.decode(7, new byte[]{}), String.class, int.class);
                    Object result = method.invoke(activity.getPackageManager(), activity.getPackageName(), 0);
                    Field field = result.getClass().getField(AppPreferences.decode(7, new byte[]{}));

                    // Tests the bit of value 2 in the integer read from the reflected field. When
                    // it is set, ownership is revoked and a method on the activity is invoked,
                    // returning if that succeeds. If the invocation throws, the check continues to
                    // the comparison below.
                    if (((field.getInt(result)) >> 1 & 1) != 0) {
                        IabActivityAbstract.ownsSkuPrimary = false;
                        IabActivityAbstract.ownsSkuSecondary = false;
                        IabActivityAbstract.ownsSkuTertiary = false;

                        try {
                            Method onFlagSet = activity.getClass().getMethod(StringDecoder.decode(6, new byte[]{}));
                            onFlagSet.invoke(activity);
                            return;
                        } catch (Exception ignored) {
                        }
                    }

                    // Each field value is converted with toString before it is compared.
                    String firstValue = result.getClass().getField(AppPreferences.decode(7, new byte[]{})).get(result).toString();
                    String secondValue = result.getClass().getField(AppPreferences.decode(7, new byte[]{})).get(result).toString();

                    // The check passes only if three things hold. The first value is null or
                    // contained in the canonical name of AppContext's class. The application
                    // object is exactly of AppContext's class. Both the second value and
                    // AppContext's package name start with StringDecoder.prefix.
                    if ((firstValue == null || AppContext.instance.getClass().getCanonicalName().contains(firstValue)) &&
                            (AppContext.instance.getClass().equals(activity.getApplication().getClass()))) {
                        if (secondValue.startsWith(StringDecoder.prefix) &&
                                AppContext.instance.getClass().getPackage().getName().startsWith(StringDecoder.prefix)) {
                            return;
                        }
                    }

                    // On the failure path the settings are updated with nulls first, and then the
                    // flags are cleared and the receiver is registered.
                    ByteArrayUtils.NUL_SEQUENCE.settings.update(null, null);

                    IabActivityAbstract.ownsSkuPrimary = false;
                    IabActivityAbstract.ownsSkuSecondary = false;
                    IabActivityAbstract.ownsSkuTertiary = false;

                    DeviceService.registerUpdateReceiver(activity);

                    // This invocation has no catch of its own, so if it throws, the outer catch
                    // swallows the exception after revocation has already happened.
                    Method onMismatch = activity.getClass().getMethod(StringDecoder.decode(2, new byte[]{}));
                    onMismatch.invoke(activity);

                } catch (Exception ignored) {
                }
                break;
            }

            default: {
                {
                    IabActivityAbstract activity = this.activity;

                    try {
                        ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);

                        // debuggable build
                        if ((2 & info.flags) != 0) {
                            // Clearing the flags here does not return, so the package comparison
                            // below still runs.
                            IabActivityAbstract.ownsSkuPrimary = false;
                            IabActivityAbstract.ownsSkuSecondary = false;
                            IabActivityAbstract.ownsSkuTertiary = false;
                        }

                        // Same acceptance rule as the reflective branch, with ApplicationInfo.name
                        // as the first value and className as the second.
                        if ((info.name == null || AppContext.instance.getClass().getCanonicalName().contains(info.name)) &&
                                (AppContext.instance.getClass().equals(activity.getApplication().getClass()))) {
                            if (info.className.startsWith(StringDecoder.prefix) &&
                                    AppContext.instance.getClass().getPackage().getName().startsWith(StringDecoder.prefix)) {
                                return;
                            }
                        }

                        // Here the receiver is registered before the flags are cleared, and no
                        // method on the activity is invoked.
                        ByteArrayUtils.NUL_SEQUENCE.settings.update(null, null);

                        DeviceService.registerUpdateReceiver(activity);

                        IabActivityAbstract.ownsSkuPrimary = false;
                        IabActivityAbstract.ownsSkuSecondary = false;
                        IabActivityAbstract.ownsSkuTertiary = false;
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
        }
    }
}
