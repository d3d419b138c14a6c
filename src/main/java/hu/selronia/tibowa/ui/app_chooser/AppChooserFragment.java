package hu.selronia.tibowa.ui.app_chooser;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chooser.AppChooserArgs;
import app.chooser.AppEntry;
import app.chooser.AppListAdapter;
import app.chooser.ChooserRunnable;
import app.pulse.ItemDiffCallback;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFreeFragment;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Queue;

import unnamed.FragmentAppChooserBinding;

/**
 * The newer app chooser page, without ads: the installed apps (AppListAdapter) load on CheckAppsTask
 * kind 1 (started by ChooserRunnable 0) and come back sorted by label; the button shows once the list
 * is in (ChooserRunnable 1). Search state (searchView, searchMenuItem, searchCleared) is the one
 * ChooserClickListener clears.
 */
public final class AppChooserFragment extends AdFreeFragment {
    public AppChooserArgs args;
    public FragmentAppChooserBinding binding;
    public AppListAdapter adapter;
    public AsyncTask loadTask;
    /** Row views inflated ahead for the app list (prn_2 kind 6); the adapter takes one before inflating its own. */
    public Queue viewPool;
    public SearchView searchView;
    public MenuItem searchMenuItem;
    public boolean searchCleared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        arguments.setClassLoader(AppChooserArgs.class.getClassLoader());
        AppChooserArgs appChooserArgs = new AppChooserArgs();
        appChooserArgs.values.put("label", arguments.getInt("label", 0));
        appChooserArgs.values.put("primary_key", arguments.getString("primary_key"));
        appChooserArgs.values.put("package_names", arguments.getStringArray("package_names"));
        appChooserArgs.values.put("filter_launchable", arguments.getBoolean("filter_launchable", false));
        args = appChooserArgs;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (FragmentAppChooserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_chooser, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        AppListAdapter appListAdapter = new AppListAdapter(new ItemDiffCallback(27));
        appListAdapter.fragmentRef = new WeakReference<>(this);
        appListAdapter.entries = new ArrayList<AppEntry>();
        Collator collator = Collator.getInstance();
        appListAdapter.comparator = (first, second) -> collator.compare(((AppEntry) first).label, ((AppEntry) second).label);
        appListAdapter.packageManager = requireContext().getPackageManager();
        adapter = appListAdapter;
        list.setAdapter(appListAdapter);
        binding.fab.hide();
        binding.progress.setVisibility(View.VISIBLE);
        list.post(new ChooserRunnable(this, 0));
    }

    /** After a new list is committed: rebinds the rows the list shows. */
    public final void updateList(RecyclerView list) {
        if (list.getAdapter() != null) {
            list.getAdapter().notifyItemRangeChanged(0, list.getAdapter().getItemCount());
        }
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        if (adapter != null) {
            adapter.fragmentRef = null;
            adapter.packageManager = null;
            adapter = null;
        }
        viewPool = null;
        searchView = null;
        searchMenuItem = null;
        binding = null;
        super.onDestroyView();
    }
}
