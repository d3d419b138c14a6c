/*
 * Builds permission-explanation dialogs whose OK button sends the user to the app's system
 * settings page, and checks whether exact alarms may be scheduled. The nearby-devices dialog
 * assembles its title and text from the platform's own permission labels, trying several sources
 * in turn. Both dialogs show the same title formatted with the app name, use the same slide-in
 * animation, and cannot be dismissed by tapping outside them.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import app.util2.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hu.selronia.haylou.hello.R;

public abstract class PermissionDialogs
{
    /**
     * Opens the system details screen for this app's own package.
     */
    public static void openAppSettings(Context context)
    {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets this start from a context that is not an activity. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and the recents
        // list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        // Produces a URI of the form package:<this app's package name>, which tells the settings
        // screen which app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void showNearbyDevicesDialog(Context context)
    {
        // Below Android 12 the method shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // These empty defaults remain if every lookup below fails, giving an empty title span.
            String nearbyDevicesTitle = "";
            String nearbyDevicesDescription = "";

            try
            {
                // The group's labelRes is a system resource id resolved through this app's
                // resources. If that fails, for example with Resources.NotFoundException, control
                // moves to the catch block.
                nearbyDevicesTitle = context.getResources().getString(context.getPackageManager().getPermissionGroupInfo(Manifest.permission_group.NEARBY_DEVICES, PackageManager.GET_META_DATA).labelRes);
                if (nearbyDevicesTitle == null || nearbyDevicesTitle.isEmpty())
                {
                    // Second source: the label the package manager loads for the same permission
                    // group.
                    nearbyDevicesTitle = context.getPackageManager().getPermissionGroupInfo(Manifest.permission_group.NEARBY_DEVICES, PackageManager.GET_META_DATA).loadLabel(context.getPackageManager()).toString();
                }

                // Upper-cases the first character, so "nearby devices" becomes "Nearby devices".
                // An empty string makes substring throw, which is caught below.
                nearbyDevicesTitle = nearbyDevicesTitle.substring(0, 1).toUpperCase() + nearbyDevicesTitle.substring(1);
            }
            catch (Exception ex)
            {
                AppContext.instance.logError("requestPermissionBluetoothScanAndConnect", ex);
                try
                {
                    // Last source: the label of the single BLUETOOTH_SCAN permission, used when
                    // the group lookups failed.
                    nearbyDevicesTitle = context.getPackageManager().getPermissionInfo(Manifest.permission.BLUETOOTH_SCAN, PackageManager.GET_META_DATA).loadLabel(context.getPackageManager()).toString();
                    nearbyDevicesTitle = nearbyDevicesTitle.substring(0, 1).toUpperCase() + nearbyDevicesTitle.substring(1);
                }
                catch (PackageManager.NameNotFoundException exPkg)
                {
                    AppContext.instance.logError("requestPermissionBluetoothScanAndConnect", exPkg);
                }
            }


            try
            {
                // The description follows the same chain as the title: group resource id, then the
                // group's loaded description, then the BLUETOOTH_SCAN permission.
                nearbyDevicesDescription = context.getResources().getString(context.getPackageManager().getPermissionGroupInfo(Manifest.permission_group.NEARBY_DEVICES, PackageManager.GET_META_DATA).descriptionRes);
                if (nearbyDevicesDescription == null || nearbyDevicesDescription.isEmpty())
                {
                    nearbyDevicesDescription = context.getPackageManager().getPermissionGroupInfo(Manifest.permission_group.NEARBY_DEVICES, PackageManager.GET_META_DATA).loadDescription(context.getPackageManager()).toString();
                }
                nearbyDevicesDescription = nearbyDevicesDescription.substring(0, 1).toUpperCase() + nearbyDevicesDescription.substring(1);
            }
            catch (Exception ex)
            {
                AppContext.instance.logError("requestPermissionBluetoothScanAndConnect", ex);
                try
                {
                    nearbyDevicesDescription = context.getPackageManager().getPermissionInfo(Manifest.permission.BLUETOOTH_SCAN, PackageManager.GET_META_DATA).loadDescription(context.getPackageManager()).toString();
                    nearbyDevicesDescription = nearbyDevicesDescription.substring(0, 1).toUpperCase() + nearbyDevicesDescription.substring(1);
                }
                catch (PackageManager.NameNotFoundException exPkg)
                {
                    AppContext.instance.logError("requestPermissionBluetoothScanAndConnect", exPkg);
                }
            }

            var ssb = new SpannableStringBuilder(nearbyDevicesTitle);
            // Only the title range gets the Material 3 TitleMedium style. The description is
            // appended after a newline in the dialog's default text style.
            ssb.setSpan(new TextAppearanceSpan(context, com.google.android.material.R.style.TextAppearance_Material3_TitleMedium), 0, nearbyDevicesTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("\n").append(nearbyDevicesDescription);


            var dialogDeviceDiscoveryPermission = new MaterialAlertDialogBuilder(context);
            // OK opens the app settings through listener code 0. Cancel has no listener and only
            // closes the dialog.
            dialogDeviceDiscoveryPermission.setIcon(AppUtils.loadDrawable(context, R.drawable.baseline_nearby_24)).setTitle(context.getString(R.string.permission_title, context.getString(R.string.app_name))).setMessage(ssb).setPositiveButton(android.R.string.ok, new OpenSettingsClickListener(context, 0)).setNegativeButton(android.R.string.cancel, null);

            var dialog = dialogDeviceDiscoveryPermission.create();
            // A tap outside does not close the dialog, but the back button still does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_SlideIn);

            dialog.show();
        }
    }

    public static void showBackgroundLocationDialog(Context context)
    {
        Drawable fourLockon = AppUtils.loadDrawable(context, R.drawable.baseline_gps_fixed_24);
        String permissionBackgroundLabel = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            // On Android 11 and above the platform supplies the localized name of the
            // background-location option.
            permissionBackgroundLabel = context.getPackageManager().getBackgroundPermissionOptionLabel().toString();
        }

        // Older versions, or an empty platform label, fall back to the app's own string.
        if (permissionBackgroundLabel == null || permissionBackgroundLabel.isEmpty())
        {
            permissionBackgroundLabel = context.getString(R.string.permission_background_location_text_backup);
        }

        var dialogGpsBackgroundPermission = new MaterialAlertDialogBuilder(context);
        // The chosen label is inserted into the message text. OK opens the app settings through
        // listener code 2.
        dialogGpsBackgroundPermission.setIcon(fourLockon).setTitle(context.getString(R.string.permission_title, context.getString(R.string.app_name))).setMessage(context.getString(R.string.permission_background_location_text, permissionBackgroundLabel)).setPositiveButton(android.R.string.ok, new OpenSettingsClickListener(context, 2)).setNegativeButton(android.R.string.cancel, null);

        var dialog = dialogGpsBackgroundPermission.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_SlideIn);

        dialog.show();
    }

    /**
     * Below Android 12 exact alarms need no special access, so true is returned without asking the
     * system.
     */
    public static boolean hasExactAlarmPermission(Context context)
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        }

        return true;
    }
}
