/*
 * Handles a click in one of three ways, picked by the action code given at construction, and acts
 * through the owning Fragment. Action 0 navigates to the premium screen, and 1 opens the system
 * page that grants exact-alarm scheduling to this package. Any other value leads the user to
 * enable notifications, using a runtime permission request or a settings screen depending on the
 * API level.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import hu.selronia.tibowa.R;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int action;

    public FragmentClickListener(Fragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment fragment = this.fragment;
                try {
                    // Navigation failures, such as no NavController above this fragment, are
                    // logged with the fragment's id instead of crashing the click.
                    NavHostFragment.findNavController(fragment).navigate(R.id.fragment_premium, null, null, null);
                } catch (Exception e) {
                    AppContext.instance.logError("makePremium() id: " + fragment.getId(), e);
                }
                break;
            case 1:
                Fragment fragment2 = this.fragment;
                // The package: URI scopes the settings page to this app, and the package name is
                // taken from the clicked view's context.
                Intent intentAddFlags = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + view.getContext().getPackageName())).addCategory("android.intent.category.DEFAULT").addFlags(8388608);
                fragment2.startActivity(intentAddFlags);
                break;
            default:
                Fragment fragment3 = this.fragment;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 33, notifications need the POST_NOTIFICATIONS runtime permission, so it
                // is requested directly; both rationale branches make the same request with code
                // -1.
                if (sdkInt >= 33) {
                    if (fragment3.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        fragment3.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, -1);
                    } else {
                        fragment3.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, -1);
                    }
                } else if (sdkInt >= 26) {
                    // On API 26 to 32 that permission does not exist, so the app's notification
                    // settings page is opened instead.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment3.requireContext().getPackageName());
                    // resolveActivity guards startActivity, which would throw if no activity
                    // handles the intent; in that case the click does nothing.
                    if (intent.resolveActivity(fragment3.getContext().getPackageManager()) != null) {
                        fragment3.startActivity(intent);
                    }
                } else {
                    // Below API 26 the fallback is the general app details page, addressed by a
                    // package URI.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    intent.setData(Uri.fromParts("package", fragment3.requireContext().getPackageName(), null));
                    if (intent.resolveActivity(fragment3.getContext().getPackageManager()) != null) {
                        fragment3.startActivity(intent);
                    }
                }
                break;
        }
    }
}
