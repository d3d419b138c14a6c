/*
 * Lists installed apps for the app chooser fragment, which the adapter reaches only through a weak
 * reference. loadApps rebuilds entries from the package manager, keeps or disables apps according
 * to the fragment's arguments, and sorts them with the comparator. entries is the list
 * ChooserClickListener submits back to the ListAdapter. onBindViewHolder draws each row from its
 * AppEntry and from selectedEntry, which AppViewHolder changes on clicks, and rows come from the
 * fragment's viewPool when it has one.
 */
package app.chooser;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;

import app.dispatch2.LayoutInflaters;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment;

import app.weather2.TaskRunner;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppListAdapter extends ListAdapter {
    /**
     * Weak, so the adapter does not keep a destroyed fragment alive; loadApps stops as soon as the
     * reference is cleared.
     */
    public WeakReference fragmentRef;
    public boolean loading;
    public ArrayList entries;
    public java.util.Comparator comparator;
    public PackageManager packageManager;
    public AppEntry selectedEntry;

    /**
     * Returns at once if no PackageManager is set; otherwise clears entries and refills them in
     * place. It checks the fragment reference and loadTask cancellation before and after each
     * label lookup, so a cancelled load stops with a partly filled list.
     */
    public static void loadApps(AppListAdapter appListAdapter) {
        if (appListAdapter.packageManager == null) {
            return;
        }
        appListAdapter.loading = true;
        List<ApplicationInfo> installedApplications = ((AppChooserFragment) appListAdapter.fragmentRef.get()).getContext().getPackageManager().getInstalledApplications(128);
        appListAdapter.entries.clear();
        for (ApplicationInfo info : installedApplications) {
            Reference ref = appListAdapter.fragmentRef;
            if (ref == null || ref.get() == null || ((AppChooserFragment) appListAdapter.fragmentRef.get()).loadTask.isCancelled()) {
                break;
            }
            // The label comes from the non-localized label, then the label resource if there is
            // one; a failing loadLabel keeps the earlier value, and it ends empty if neither
            // exists.
            String label = "";
            CharSequence nonLocalizedLabel = info.nonLocalizedLabel;
            if (nonLocalizedLabel != null) {
                label = nonLocalizedLabel.toString();
            }
            if (info.labelRes != 0) {
                try {
                    label = info.loadLabel(appListAdapter.packageManager).toString();
                } catch (Exception ignored) {
                }
            }
            if (label == null) {
                label = "";
            }
            Reference refAfterLabel = appListAdapter.fragmentRef;
            if (refAfterLabel == null || refAfterLabel.get() == null || ((AppChooserFragment) appListAdapter.fragmentRef.get()).loadTask.isCancelled()) {
                break;
            }
            // A null args is treated like filter_launchable being true: only apps that have a
            // launch intent get an entry.
            if (((AppChooserFragment) appListAdapter.fragmentRef.get()).args == null || ((AppChooserFragment) appListAdapter.fragmentRef.get()).args.getFilterLaunchable()) {
                // only apps that can be launched are listed
                PackageManager packageManager = appListAdapter.packageManager;
                if (packageManager != null && packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                    ArrayList entries = appListAdapter.entries;
                    if (entries != null) {
                        entries.add(new AppEntry(info, info.packageName, label));
                    }
                }
            } else {
                ArrayList entries = appListAdapter.entries;
                if (entries != null) {
                    entries.add(new AppEntry(info, info.packageName, label));
                }
            }
        }
        Reference ref = appListAdapter.fragmentRef;
        // Reached with full work only if the loop was not cancelled; otherwise disabling and
        // sorting are skipped and entries stay unsorted.
        if (ref != null && ref.get() != null && !((AppChooserFragment) appListAdapter.fragmentRef.get()).loadTask.isCancelled()) {
            if (!((AppChooserFragment) appListAdapter.fragmentRef.get()).args.getFilterLaunchable()) {
                // apps passed in the arguments are shown but cannot be chosen
                String[] packageNames = ((AppChooserFragment) appListAdapter.fragmentRef.get()).args.getPackageNames();
                // Every entry is compared with every passed package name, so 200 apps and 3 names
                // means up to 600 string comparisons.
                for (AppEntry appEntry : (ArrayList<AppEntry>) appListAdapter.entries) {
                    for (String packageName : packageNames) {
                        if (appEntry.packageName.equals(packageName)) {
                            appEntry.enabled = false;
                            break;
                        }
                    }
                }
            }
            Collections.sort(appListAdapter.entries, appListAdapter.comparator);
            // The list from the package manager is cleared once its contents have been copied into
            // entries.
            installedApplications.clear();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        AppEntry item = (AppEntry) getItem(i);
        // On API 29 and up, layout requests on the row are suppressed while its views change, and
        // released again after the post below.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 29) {
            appViewHolder.rootLayout.suppressLayout(true);
        }
        appViewHolder.labelView.setText(item.label);
        appViewHolder.packageNameView.setText(item.packageName);
        appViewHolder.itemView.setEnabled(item.enabled);
        // Selection matches by package name, not by instance, so a row stays highlighted after
        // entries are rebuilt with new AppEntry objects.
        if (item.enabled) {
            AppEntry selected = this.selectedEntry;
            if (selected != null && item.packageName.equals(selected.packageName)) {
                appViewHolder.itemView.setSelected(true);
            } else {
                appViewHolder.itemView.setSelected(false);
            }
            appViewHolder.icon.setImageAlpha(255);
        } else {
            // Disabled rows are never shown selected, and their icon is drawn at alpha 66 of 255
            // (about 26%) instead of fully opaque.
            appViewHolder.itemView.setSelected(false);
            appViewHolder.icon.setImageAlpha(66);
        }
        // Posted rather than run inline, so the TaskRunner runs on a later pass of the main loop,
        // after this bind has returned.
        AppContext.instance.mainHandler.post(new TaskRunner(this, appViewHolder, item, 3));
        if (sdkInt >= 29) {
            appViewHolder.rootLayout.suppressLayout(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        // Reuses a row view the fragment pre-made when its viewPool yields one (poll gives null
        // when empty); otherwise inflates row_app_chooser without attaching it.
        if (((AppChooserFragment) this.fragmentRef.get()).viewPool != null) {
            view = (View) ((AppChooserFragment) this.fragmentRef.get()).viewPool.poll();
        }
        if (view == null) {
            view = LayoutInflaters.inflate(viewGroup, R.layout.row_app_chooser, viewGroup, false);
        }
        return new AppViewHolder(this, view);
    }

    public AppListAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback config) {
        super(config);
    }

}
