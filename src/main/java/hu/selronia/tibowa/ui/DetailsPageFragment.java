package hu.selronia.tibowa.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppPreferences;

import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * One day's details page of a health screen: its binding over a list of the day's records, without
 * ads. The day comes from the "dailyPeriodModel" argument. The pages differ in the binding they
 * inflate, the list in it, the adapter, the chart data they observe and their chart toggle.
 */
public abstract class DetailsPageFragment<B extends ViewDataBinding> extends AdFreeFragment {
    public B binding;

    protected abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    /** The list of the day's records in the binding; its adapter is let go with the view. */
    protected abstract RecyclerView recordsList(B binding);

    public final SharedPreferences getPreferences() {
        return getSharedPrefs();
    }

    public final AppPreferences getSettings() {
        return getPrefs();
    }

    /** The day this page shows: the required "dailyPeriodModel" argument. */
    protected final DailyPeriodModel requireDailyPeriod() {
        DailyPeriodModel period = (DailyPeriodModel) requireArguments().get("dailyPeriodModel");
        if (period == null) {
            throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
        }
        return period;
    }

    /** The layout holds the older details page's views too: only this page's own block is shown. */
    protected static void showOnly(ViewGroup root, View block) {
        for (int i = 0; i < root.getChildCount(); i++) {
            root.getChildAt(i).setVisibility(root.getChildAt(i) == block ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = inflateBinding(inflater, container);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            recordsList(binding).setAdapter(null);
        }
        super.onDestroyView();
        binding = null;
    }
}
