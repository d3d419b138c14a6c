package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.device.AppContext;
import app.device.DeviceService;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.feedback.FeedbackFragment;

/**
 * The feedback page's three cards and their buttons (each card shares one listener with its button):
 * 0 opens the app's store page, 1 writes a feature request mail, 2 opens the translation project.
 * The actions are the older feedback page's (hu.selronia.haylou.hello.ui.feedback), which shows them.
 */
public final class ActivitySummary implements View.OnClickListener {
    public final FeedbackFragment fragment;
    public final int kind;

    public ActivitySummary(FeedbackFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                open(Uri.parse("market://details?id=" + fragment.requireActivity().getPackageName()), "Google Play");
                return;
            case 1:
                requestFeature();
                return;
            default:
                open(Uri.parse("https://github.com/example-org/example-project"), "Translation");
        }
    }

    private void open(Uri uri, String what) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(1350565888);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppContext.instance.logError("FeedbackFragment.onViewCreated() " + what, e);
        }
    }

    /** A mail to support (premium users have their own address) with the watch model, app version and phone. */
    private void requestFeature() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String email = IabActivityAbstract.isPremium() ? "mailto:vip.contact@mail.example?subject=" : "mailto:support.contact@mail.example?subject=";
        String deviceInfo = "";
        try {
            deviceInfo = " - " + DeviceService.getDeviceMode(null) + "#"
                    + fragment.requireActivity().getPackageManager().getPackageInfo(fragment.requireActivity().getPackageName(), 0).versionName
                    + "@" + Build.MANUFACTURER + "\\" + Build.MODEL + "#" + Build.VERSION.SDK_INT;
        } catch (PackageManager.NameNotFoundException e) {
        }
        intent.setData(Uri.parse(email + Uri.encode(fragment.getString(R.string.dialog_feature_request_message) + deviceInfo)));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppContext.instance.logError("FeedbackFragment.onViewCreated() feature_request", e);
        }
    }
}
