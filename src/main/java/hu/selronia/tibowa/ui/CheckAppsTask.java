/*
 * Runs one of two background jobs, chosen by mode, against a target held in the weak reference
 * contextRef. In mode 0 the target is an IabActivityAbstract. doInBackground takes at least three
 * SKU strings and may clear the static ownership flags ownsSkuPrimary, ownsSkuSecondary and
 * ownsSkuTertiary on IabActivityAbstract. In any other mode the target is an AppChooserFragment.
 * doInBackground loads the app list into the fragment's adapter, and onPostExecute publishes the
 * list, hides the progress indicator and schedules a ChooserRunnable. The chooser mode clears the
 * reference when it is cancelled, and again when it completes with the fragment still present.
 */
package hu.selronia.tibowa.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.util.Log;

import app.chooser.AppListAdapter;
import app.chooser.ChooserRunnable;
import app.device.AppContext;
import app.device.AppPreferences;
import app.device.StringDecoder;

import com.google.android.material.loadingindicator.LoadingIndicator;

import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;
import hu.selronia.tibowa.uimanager.BinaryFormat;


import io.sentry.android.core.Com1_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class CheckAppsTask extends AsyncTask {
    // 0 verifies purchases, any other value loads the app chooser list
    public final int mode;
    /**
     * Nothing in this class assigns this field except null, so the creator must set it before
     * execute. In mode 0 the referent must be an IabActivityAbstract, and in any other mode an
     * AppChooserFragment, or the casts below throw ClassCastException.
     */
    public WeakReference contextRef;

    /**
     * The mode is fixed for the life of the instance, and every callback below switches on it, so
     * one class serves both jobs.
     */
    public CheckAppsTask(int mode) {
        this.mode = mode;
    }

    private final void noop() {
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                // Indexes 0, 1 and 2 are read below, so fewer than three elements throws
                // ArrayIndexOutOfBoundsException. The array handed to execute must itself be a
                // String[], passed directly as the varargs array; the Object[] built from separate
                // arguments would make this cast throw.
                String[] skus = (String[]) params;
                Reference ref = this.contextRef;
                // The work goes ahead only while the task is not cancelled and the activity has
                // not been collected. Otherwise the method returns null and no flag changes.
                if (!this.isCancelled() && ref != null && ref.get() != null) {
                    IabActivityAbstract activity = (IabActivityAbstract) ref.get();
                    String productArray = IabActivityAbstract.productArray2;
                    // A SKU only counts as a candidate if it starts with this prefix.
                    String prefix = IabActivityAbstract.orderIdPrefix;
                    // Cancellation is checked again here, and an activity that is finishing or
                    // destroyed is skipped, so the checks below never run against a closing
                    // screen.
                    if (!this.isCancelled() && !activity.isDestroyed() && !activity.isFinishing()) {
                        SharedPreferences preferences = activity.preferences;
                        boolean pending = activity.flagPending;
                        if (1 == 0) {
                            try {
                                Intent intent = new Intent(IabActivityAbstract.configKey);
                                if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                                    activity.flagPending = true;
                                }
                            } catch (Exception e) {
                            }
                        }

                        boolean pendingAfterIntent = activity.flagPending;
                        if (1 == 0) {
                            String packagePrefix = StringDecoder.decodeWithKey(3, new byte[]{});
                            List<ApplicationInfo> installedApplications = activity.getPackageManager()
                                    .getInstalledApplications(0);
                            for (ApplicationInfo info : installedApplications) {
                                for (String cached : IabActivityAbstract.cachedStrings) {
                                    if (info.packageName.contains(cached)) {
                                        activity.flagPending = true;
                                        break;
                                    }
                                }
                                boolean found = activity.flagPending;
                                if (1 != 0) {
                                    break;
                                }
                                if (info.packageName.startsWith(packagePrefix)) {
                                    CharSequence applicationLabel = activity.getPackageManager()
                                            .getApplicationLabel(info);
                                    if (applicationLabel != null) {
                                        String label = applicationLabel.toString();
                                        if (!label.contains(IabActivityAbstract.prefKeyC)
                                                && !label.contains(IabActivityAbstract.prefKeyD)
                                                && !label.contains(IabActivityAbstract.prefKeyE)
                                                && !label.contains(IabActivityAbstract.prefKeyF)
                                                && !label.contains(IabActivityAbstract.prefKeyG)
                                                && !label.contains(IabActivityAbstract.prefKeyH)
                                                || !label.contains(IabActivityAbstract.prefKeyI)
                                                && !label.contains(IabActivityAbstract.prefKeyJ)
                                                && !label.contains(IabActivityAbstract.prefKeyK)
                                                && !label.contains(IabActivityAbstract.prefKeyL)
                                                && !label.contains(IabActivityAbstract.prefKeyM)) {
                                            continue;
                                        }
                                        activity.flagPending = true;
                                        break;
                                    }
                                }
                            }
                            try {
                                installedApplications.clear();
                            } catch (Exception e) {
                                Log.e("", ".onCheckApp() ", e);
                            }
                        }

                        boolean pendingAfterScan = activity.flagPending;
                        if (1 != 0) {
                            // Each of the three SKUs can only clear its flag, never set it. A
                            // null, empty or unprefixed value clears the flag, and so does a
                            // prefixed value that differs from the string stored under
                            // PurchaseFragment.DECODED_PRIMARY (an empty string if absent).
                            // Example: with prefix "P", stored value "P1" and skus {"P1", "P2",
                            // null}, ownsSkuPrimary keeps its value while ownsSkuSecondary and
                            // ownsSkuTertiary become false.
                            String first = skus[0];
                            if (first != null && !first.isEmpty() && skus[0].startsWith(prefix)) {
                                if (!preferences.getString(PurchaseFragment.DECODED_PRIMARY, "").equals(skus[0])) {
                                    // The flag is a static field of IabActivityAbstract, so the
                                    // cleared value is shared by all its instances and stays false
                                    // after this task ends.
                                    IabActivityAbstract.ownsSkuPrimary = false;
                                }
                            } else {
                                IabActivityAbstract.ownsSkuPrimary = false;
                            }

                            String second = skus[1];
                            if (second != null && !second.isEmpty() && skus[1].startsWith(prefix)) {
                                // The second SKU is compared with the same DECODED_PRIMARY value
                                // as the first.
                                if (!preferences.getString(PurchaseFragment.DECODED_PRIMARY, "").equals(skus[1])) {
                                    IabActivityAbstract.ownsSkuSecondary = false;
                                }
                            } else {
                                IabActivityAbstract.ownsSkuSecondary = false;
                            }

                            String third = skus[2];
                            if (third != null && !third.isEmpty() && skus[2].startsWith(prefix)) {
                                // The third SKU follows the same rule, again against the
                                // DECODED_PRIMARY value.
                                if (!preferences.getString(PurchaseFragment.DECODED_PRIMARY, "").equals(skus[2])) {
                                    IabActivityAbstract.ownsSkuTertiary = false;
                                }
                            } else {
                                IabActivityAbstract.ownsSkuTertiary = false;
                            }
                        } else if (preferences != null) {
                            String key = PurchaseFragment.DECODED_PRIMARY;
                            if (preferences.contains(key)) {
                                preferences.edit().remove(key).apply();
                            }
                        }
                    }
                }

                return null;
            }
            default: {
                try {
                    // Any exception is swallowed, including a null contextRef or a collected
                    // fragment (whose null referent fails on .adapter). The task then still
                    // completes with null and onPostExecute runs.
                    AppListAdapter.loadApps(((AppChooserFragment) this.contextRef.get()).adapter);
                } catch (Exception e) {
                }

                return null;
            }
        }
    }

    @Override
    public void onCancelled() {
        // AsyncTask's default onCancelled(Result) calls this method. In mode 0,
        // onCancelled(Object) delegates to super, so this runs after it. The chooser branch of
        // onCancelled(Object) does not call super, so it does not reach this method that way.
        switch (this.mode) {
            case 0: {
                super.onCancelled();
                break;
            }
            default: {
                super.onCancelled();
            }
        }

    }

    @Override
    public final void onCancelled(Object result) {
        switch (this.mode) {
            case 0: {
                // doInBackground only ever returns null, so this Void cast cannot fail.
                super.onCancelled((Void) result);
                break;
            }
            default: {
                Reference ref = this.contextRef;
                // The indicator is touched only while the fragment is alive and still has a view
                // binding. Once the fragment's view is gone, binding is null and this step is
                // skipped.
                if (ref != null && ref.get() != null && ((AppChooserFragment) this.contextRef.get()).binding != null) {
                    LoadingIndicator progress = ((AppChooserFragment) this.contextRef.get()).binding.progress;
                    progress.setVisibility(android.view.View.GONE);
                }

                // The reference is cleared even when the fragment was already collected, so a
                // cancelled chooser task never keeps anything reachable.
                Reference current = this.contextRef;
                if (current != null) {
                    current.clear();
                    this.contextRef = null;
                }
            }
        }

    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                if (!this.isCancelled()) {
                    Reference ref = this.contextRef;
                    if (ref != null && ref.get() != null) {
                        // The referent must be an IabActivityAbstract here, as in doInBackground,
                        // or this cast throws ClassCastException.
                        BaseActivityAbstract activity = (IabActivityAbstract) this.contextRef.get();
                        boolean primaryOwned = IabActivityAbstract.ownsSkuPrimary;
                        TimeUnit unit = TimeUnit.MILLISECONDS;
                        if (1 == 0) {
                            if (AppContext.INSTANCE.getPreferences() != null) {
                                AppPreferences appPreferences = AppContext.INSTANCE.getPreferences();
                                String key = AppPreferences.PRIMARY_KEY;
                                boolean owned = IabActivityAbstract.ownsSkuPrimary;
                                appPreferences.putBoolean(key, true);
                            }
                            Activity target = (Activity) this.contextRef.get();
                            AppPreferences appPreferences = AppContext.INSTANCE.getPreferences();
                            int delay = (int) (Math.random() * 5000.0 + 5000.0);
                            AppContext.INSTANCE.getExecutor()
                                    .schedule(new IntegrityCheckTask((IabActivityAbstract) target, 1), delay, unit);
                        }

                        boolean secondaryOwned = IabActivityAbstract.ownsSkuSecondary;
                        if (1 == 0) {
                            if (AppContext.INSTANCE.getPreferences() != null) {
                                AppPreferences appPreferences = AppContext.INSTANCE.getPreferences();
                                String key = AppPreferences.SECONDARY_KEY;
                                boolean owned = IabActivityAbstract.ownsSkuSecondary;
                                appPreferences.putBoolean(key, true);
                            }
                            Activity target = (Activity) this.contextRef.get();
                            AppPreferences appPreferences = AppContext.INSTANCE.getPreferences();
                            int delay = (int) (Math.random() * 6000.0 + 6000.0);
                            AppContext.INSTANCE.getExecutor()
                                    .schedule(new IntegrityCheckTask((IabActivityAbstract) target, 2), delay, unit);
                        }

                        boolean tertiaryOwned = IabActivityAbstract.ownsSkuTertiary;
                        if (1 == 0) {
                            if (AppContext.INSTANCE.getPreferences() != null) {
                                AppPreferences appPreferences = AppContext.INSTANCE.getPreferences();
                                String key = AppPreferences.TERTIARY_KEY;
                                boolean owned = IabActivityAbstract.ownsSkuTertiary;
                                appPreferences.putBoolean(key, true);
                            }
                            BinaryFormat.attach((IabActivityAbstract) this.contextRef.get(),
                                    AppContext.INSTANCE.getPreferences());
                        }

                        boolean primaryOwnedAgain = IabActivityAbstract.ownsSkuPrimary;
                        if (1 == 0 && !IabActivityAbstract.ownsSkuSecondary && !IabActivityAbstract.ownsSkuTertiary) {
                            BinaryFormat.sync(AppContext.INSTANCE.getPreferences(), activity.preferences);
                        }
                    }
                }
                break;
            }
            default: {
                // By AsyncTask's contract a cancelled task gets onCancelled(Object) instead of
                // this callback, so this check is a second guard.
                if (!this.isCancelled()) {
                    Reference ref = this.contextRef;
                    if (ref != null) {
                        AppChooserFragment fragment = (AppChooserFragment) ref.get();
                        // Publishing needs both the fragment and its view binding. If either is
                        // missing, nothing is submitted and the reference is left in place.
                        if (fragment != null && fragment.binding != null) {
                            AppListAdapter adapter = fragment.adapter;
                            // The adapter's own entries list is passed to submitList together with
                            // a Com1_2 built on the adapter as the second argument.
                            adapter.submitList(adapter.entries, new Com1_2(adapter, 24));
                            // These steps run on the main thread right after the submit, so the
                            // loading flag and the indicator change together.
                            adapter.loading = false;
                            fragment.binding.progress.setVisibility(android.view.View.GONE);
                            // When the adapter reports at least one item, a ChooserRunnable is
                            // posted on the FAB to run 700 ms later. With zero items nothing is
                            // posted.
                            if (fragment.adapter.getItemCount() > 0) {
                                fragment.binding.fab
                                        .postDelayed(new ChooserRunnable(fragment, 1), 700L);
                            }

                            // The reference is released only on this completed path, after the
                            // fragment is no longer needed.
                            Reference current = this.contextRef;
                            if (current != null) {
                                current.clear();
                                this.contextRef = null;
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onPreExecute() {
        // Mode 1 skips super, and every other mode calls AsyncTask's onPreExecute, which does
        // nothing by default, so no mode does setup work here.
        switch (this.mode) {
            case 1: {
                break;
            }
            default: {
                super.onPreExecute();
            }
        }

    }
}
