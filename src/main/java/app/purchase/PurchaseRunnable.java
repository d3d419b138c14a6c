/*
 * Runnable holding three PurchaseFragment tasks, chosen by kind. Kind 0 runs only on a debuggable
 * build: it calls a no-argument method on the fragment's activity, named by StringDecoder.decode,
 * and swallows any failure. Kind 1 hides the progress indicator and changes the error view's
 * visibility. Any other kind scans the installed apps against package-name and label patterns
 * inside a catch-all. Then, if the fragment's view is still active and its binding is set, it
 * posts an AudioActionTask on the root view's next animation frame.
 */
package app.purchase;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.audio.AudioActionTask;
import binding.PurchaseBinding;
import app.device.AppContext;
import app.device.StringDecoder;

import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

public final class PurchaseRunnable implements Runnable {
    public final PurchaseFragment fragment;
    public final int kind;

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                PurchaseFragment purchaseFragment = this.fragment;
                String str = PurchaseFragment.DECODED_PRIMARY;
                // getActivity returns null once the fragment is detached. The resulting
                // NullPointerException, like a missing package or a reflection error, lands in the
                // catch and ends the task silently.
                try {
                    // Only when the app is debuggable
                    if ((purchaseFragment.getActivity().getPackageManager().getApplicationInfo(purchaseFragment.getActivity().getPackageName(), 1).flags & 2) != 0) {
                        // Looks up a public no-argument method on the activity's class by the name
                        // decoded for id 6 and invokes it; the result is discarded.
                        purchaseFragment.getActivity().getClass().getMethod(StringDecoder.decode(6, new byte[0]), new Class[0]).invoke(purchaseFragment.getActivity(), new Object[0]);
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                PurchaseFragment purchaseFragment2 = this.fragment;
                // 8 is View.GONE, which hides the progress indicator and frees its layout space.
                purchaseFragment2.binding.progressIndicator.setVisibility(8);
                purchaseFragment2.binding.errorView.setVisibility(1);
                return;
            default:
                PurchaseFragment purchaseFragment3 = this.fragment;
                String str2 = PurchaseFragment.DECODED_PRIMARY;
                // requireActivity throws IllegalStateException when the fragment is detached. The
                // call sits before the try, so that case is not caught here.
                AppCompatActivity appCompatActivity = (AppCompatActivity) purchaseFragment3.requireActivity();
                try {
                    // The decoded prefix is compared below with each package name, through
                    // startsWith.
                    String decode = StringDecoder.decode(3, new byte[0]);
                    // 128 passed to getInstalledApplications is PackageManager.GET_META_DATA.
                    PackageManager packageManager = appCompatActivity.getPackageManager();
                    // Checks installed apps against known patcher packages and labels
                    for (ApplicationInfo applicationInfo : packageManager.getInstalledApplications(128)) {
                        String str3 = applicationInfo.packageName;
                        if (!str3.contains("madkite.freedom") && !str3.contains("com.android.vending.billing.InAppBillingService.L") && !str3.contains("com.android.vending.billing.InAppBillingService.CL") && !str3.contains("com.android.vending.billing.InAppBillingService.COIN") && !str3.contains(".lackypatch") && !str3.contains(".luckypatch") && !str3.contains("org.userone.hack") && !str3.contains("apps.usertwo.hack") && !str3.contains("")) {
                        }
                        if (1 != 0 && applicationInfo.packageName.startsWith(decode)) {
                            // getApplicationLabel may return null; only a non-null label is turned
                            // into a string for the label checks.
                            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
                            if (applicationLabel != null) {
                                String charSequence = applicationLabel.toString();
                                if (!charSequence.contains("Lucky") && !charSequence.contains("") && !charSequence.contains("") && !charSequence.contains("") && !charSequence.contains("") && !charSequence.contains("") || charSequence.contains("\u0420atcher") || charSequence.contains("Patch\u0435r") || charSequence.contains("P\u0430tcher") || charSequence.contains("Patcher") || charSequence.contains("Patcher") || charSequence.contains("Patcher")) {
                                }
                            }
                        }
                        if (1 == 0) {
                            if (appCompatActivity instanceof IabActivityAbstract) {
                                Bundle bundle = new Bundle();
                                bundle.putString("item_id", "package: " + str3);
                                bundle.putString("content_type", "hack.app");
                                AppContext.INSTANCE.logEvent(bundle, "select_content");
                            }
                            break;
                        }
                    }
                } catch (Exception unused2) {
                }
                // Any failure in the scan is swallowed, so this follow-up still runs. isViewActive
                // keeps it from touching a view that has already been destroyed.
                if (purchaseFragment3.isViewActive()) {
                    PurchaseBinding purchaseBinding = purchaseFragment3.binding;
                    if (purchaseBinding != null) {
                        // postOnAnimation runs AudioActionTask with kind 1 and the flag true on
                        // the UI thread at the next frame.
                        purchaseBinding.root.postOnAnimation(new AudioActionTask(1, purchaseFragment3, true));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * kind selects the branch in run: 0, 1, or any other value for the scan.
     */
    public PurchaseRunnable(PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.fragment = purchaseFragment;
    }
}
