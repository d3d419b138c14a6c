/*
 * Shows the feedback screen: a toolbar menu item that switches logging and exports the log, plus
 * buttons to rate the app, send a feature-request email and open the translation project page.
 * onCreate enables the options menu, onCreateView inflates the binding and hands its toolbar to
 * MainActivity, and onViewCreated wires the click listeners. The binding lives from onCreateView
 * until onDestroyL, so every method that reads it must run in between. The menu check mark is
 * refreshed from ConnectionTimestamps.isLoggingEnabled() in onPrepareOptionsMenu, and
 * onOptionsItemSelected reads that mark to decide which way to switch.
 */
package hu.selronia.haylou.hello.ui.feedback;

import androidx.core.content.ContextCompat;
import android.content.ActivityNotFoundException;
import app.device.DeviceService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Objects;

import unnamed.ChartMath;
import unnamed.ConnectionTimestamps;
import app.device.DeviceCapabilities;
import unnamed.FeedbackBinding;
import unnamed.ResumeRunnable;

public final class FeedbackFragment extends BaseFragmentAbstract {
    /**
     * Set in onCreateView and cleared in onDestroyL; onViewCreated, onStopL and the export
     * Snackbar read it without a null check.
     */
    public FeedbackBinding binding;

    /**
     * x, u, v and w are base-class hooks, and each one answers false here.
     */
    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are never
        // invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.feedback_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, 2131492950, container, false);
        // The view lifecycle owner lets bound observable data update the layout only while this
        // view exists.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        ((MainActivity) requireActivity()).setupToolbar(this.binding.toolbar);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        this.binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int actionExport = R.id.action_export;
        // Only the export item is handled here; every item, including this one, still goes to
        // super at the end.
        if (item.getItemId() == actionExport) {
            // When write permission is missing, this tap only requests it and changes nothing; the
            // user must pick the item again.
            if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                return true;
            }
            // The new state is the opposite of the current check mark. It is stored in settings
            // and in the shared log config, and a broadcast then tells the receiver to reload it.
            getSettings().putBoolean("pref_log", !item.isChecked());
            boolean logEnabled = !item.isChecked();
            AppContext.instance.logConfig.logEnabled = logEnabled;
            Intent logIntent = new Intent(requireContext(), AndroidBroadcastReceiver.class);
            logIntent.setAction("com.example.watchapp.action.ACTION_UPDATE_LOG");
            requireContext().sendBroadcast(logIntent);
            // The item was unchecked, so logging is being switched on: the logcat buffer is
            // cleared first so later output starts fresh.
            if (!item.isChecked()) {
                try {
                    Runtime.getRuntime().exec("logcat -c");
                    Runtime.getRuntime().exec("logcat -f stdout");
                } catch (IOException e) {
                    AppContext.instance.logError("FeedbackFragment.setLog()", e);
                }
            } else if ("mounted".equals(Environment.getExternalStorageState())) {
                File directory = new File(getContext().getExternalFilesDir(null), "Log");
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                // The name comes from the current local time with fixed-width fields, so the
                // exported files sort in the order they were made.
                String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(Long.valueOf(System.currentTimeMillis()));
                File file = new File(directory, timestamp + ".log");
                try {
                    // -d dumps the buffer and exits. The filter keeps errors from every tag, all
                    // levels from BluetoothManager and info or higher from HelloHaylou.
                    Process process = Runtime.getRuntime().exec("logcat -d  *:E BluetoothManager:V HelloHaylou:I");
                    try (InputStream in = process.getInputStream();
                         FileOutputStream out = new FileOutputStream(file)) {
                        // The dump is copied in 32 KB chunks until read returns -1, and
                        // try-with-resources closes both streams even when a write fails.
                        byte[] buffer = new byte[32768];
                        while (true) {
                            int count = in.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            out.write(buffer, 0, count);
                        }
                    }
                    // The Snackbar shows the file path with the external storage root removed and
                    // stays up for 10000 ms.
                    Snackbar.make(this.binding.coordinator, file.getCanonicalPath().replaceAll(Environment.getExternalStorageDirectory().getCanonicalPath(), ""), 10000).show();
                    Bundle bundle = new Bundle();
                    // The analytics event is logged only after the file was written without an
                    // IOException.
                    bundle.putString("content_type", "feedback.export");
                    AppContext.instance.logEvent("select_content", bundle);
                } catch (IOException e2) {
                    AppContext.instance.logError("FeedbackFragment.exportLog()", e2);
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        int actionExport = R.id.action_export;
        MenuItem export = menu.findItem(actionExport);
        // Re-reading the logging state on every prepare keeps the mark that onOptionsItemSelected
        // inverts in step with the real setting.
        export.setChecked(ConnectionTimestamps.isLoggingEnabled());
    }

    @Override
    public void onResumeL() {
        View view = getView();
        ResumeRunnable resumeRunnable = new ResumeRunnable(this);
        // ResumeRunnable runs on the view after a delay read from an integer resource.
        int shortestAnimationDuration = getResources().getInteger(17694720);
        view.postDelayed(resumeRunnable, shortestAnimationDuration);
    }

    @Override
    public void onStopL() {
        // Each layout is hidden only when the binding holds it, so the null checks stop a missing
        // layout from throwing.
        FrameLayout frameLayout = this.binding.featureRequestLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
        FrameLayout frameLayout2 = this.binding.translationLayout;
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(8);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rating controls are wired only when the device mode is not UNSUPPORTED; otherwise
        // the rate button is hidden.
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.UNSUPPORTED) {
            int ratings = R.id.ratings;
            // The ratings view must be an AppCompatImageButton, or this cast throws.
            ImageButton ratingsButton = (AppCompatImageButton) getView().findViewById(ratings);
            View.OnClickListener rateListener = new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    String packageUrl = ChartMath.startBuilder("market://details?id=").append(FeedbackFragment.this.getActivity().getPackageName()).toString();
                    Uri uri = Uri.parse(packageUrl);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.addFlags(1350565888);
                    try {
                        FeedbackFragment.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        AppContext.instance.logError("FeedbackFragment.onViewCreated() Google Play", e);
                    }
                }
            };
            ratingsButton.setOnClickListener(rateListener);
            // The ratings icon and the rate button share one listener.
            this.binding.rateButton.setOnClickListener(rateListener);
        } else {
            this.binding.rateButton.setVisibility(8);
        }
        View.OnClickListener featureRequestListener = new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.addFlags(268435456);
                Objects.requireNonNull((IabActivityAbstract) FeedbackFragment.this.getActivity());
                // Premium users are sent to a different recipient; both strings end in "?subject="
                // so the encoded subject can be appended.
                String email = IabActivityAbstract.isPremium() ? "mailto:vip.contact@mail.example?subject=" : "mailto:support.contact@mail.example?subject=";
                String deviceInfo = "";
                try {
                    DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
                    // getLaunchIntentForPackage returns null when a package has no launchable
                    // activity, which is how each companion app is detected.
                    Intent haylouSmart = FeedbackFragment.this.getContext().getPackageManager().getLaunchIntentForPackage("com.ido.dongha_ls");
                    Intent qPlus = FeedbackFragment.this.getContext().getPackageManager().getLaunchIntentForPackage("com.yc.hayloufit");
                    Intent haylou = FeedbackFragment.this.getContext().getPackageManager().getLaunchIntentForPackage("com.liesheng.haylou");
                    Intent yJFun = FeedbackFragment.this.getContext().getPackageManager().getLaunchIntentForPackage("com.yingsheng.hayloufun");
                    // Suffix listing the installed companion apps
                    String apps = "" + (haylouSmart != null ? "HS_" : "");
                    String appsq = apps + (qPlus != null ? "HFIT_" : "");
                    String appsh = appsq + (haylou != null ? "H_" : "");
                    String apps2 = appsh + (yJFun != null ? "HFUN_" : "");
                    // The leading underscore is added only when at least one code is present.
                    if (!apps2.isEmpty()) {
                        apps2 = "_" + apps2;
                    }
                    // Example result for mode X, version 1.0, custom mode and apps "HS_H_": " -
                    // X#1.0_C_HS_H_@Maker\Model#30".
                    deviceInfo = " - " + mode;
                    deviceInfo = deviceInfo + "#" + FeedbackFragment.this.getActivity().getPackageManager().getPackageInfo(FeedbackFragment.this.getActivity().getPackageName(), 0).versionName
                            + "_" + (FeedbackFragment.this.getSettings().isCustomMode() ? "C" : "S") + apps2;
                    deviceInfo = deviceInfo + "@" + Build.MANUFACTURER + "\\" + Build.MODEL + "#" + Build.VERSION.SDK_INT;
                } catch (PackageManager.NameNotFoundException e) {
                }
                // The request message and the device info are URI-encoded together into the
                // subject.
                String mailToUri = ChartMath.startBuilder(email).append(Uri.encode(FeedbackFragment.this.getString(R.string.dialog_feature_request_message) + deviceInfo)).toString();
                Uri uri = Uri.parse(mailToUri);
                intent.setData(uri);
                try {
                    FeedbackFragment.this.startActivity(intent);
                } catch (ActivityNotFoundException e2) {
                    AppContext.instance.logError("FeedbackFragment.onViewCreated() feature_request", e2);
                }
            }
        };
        // The layout and its button both open the email.
        this.binding.featureRequestLayout.setOnClickListener(featureRequestListener);
        this.binding.featureRequestButton.setOnClickListener(featureRequestListener);
        View.OnClickListener translationListener = new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                // Opens the translation project page in an external viewer, and logs the failure
                // if no app can open it.
                Uri uri = Uri.parse("https://github.com/example-org/example-project");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(1350565888);
                try {
                    FeedbackFragment.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppContext.instance.logError("FeedbackFragment.onViewCreated() Translation", e);
                }
            }
        };
        // The layout and its button share one listener.
        this.binding.translationLayout.setOnClickListener(translationListener);
        this.binding.translationButton.setOnClickListener(translationListener);
    }
}
