/*
 * Holds the views of the list_section layout (two "view more" buttons and three RecyclerViews for
 * the daily, weekly and monthly lists) and a DeviceCapabilities model set through setViewModel.
 * The static inflate method builds the layout, looks up each view by id and returns a
 * WorkoutListBinding built from them. Callers reach the concrete type only through this abstract
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceCapabilities;

import com.google.android.material.button.MaterialButton;

import hu.selronia.haylou.hello.R;

public abstract class ListSectionBinding extends androidx.databinding.lpt6 {
    public final MaterialButton viewMoreDaily;
    public final RecyclerView dailyList;
    public final MaterialButton viewMoreWeekly;
    public final RecyclerView weeklyList;
    public final RecyclerView monthlyList;
    /**
     * Always reads 0, because it is final and set once in the static block.
     */
    public static final int ZERO_ID;

    public DeviceCapabilities viewModel;

    static {
        ZERO_ID = 0;
    }

    public ListSectionBinding(
            View root,
            MaterialButton viewMoreDaily,
            RecyclerView dailyList,
            MaterialButton viewMoreWeekly,
            RecyclerView weeklyList,
            RecyclerView monthlyList) {
        super(root, 0, null);
        this.viewMoreDaily = viewMoreDaily;
        this.dailyList = dailyList;
        this.viewMoreWeekly = viewMoreWeekly;
        this.weeklyList = weeklyList;
        this.monthlyList = monthlyList;
    }

    /** The device model the lists are shown for (WatchFaceEditResourceFragment). */
    public void setViewModel(DeviceCapabilities viewModel) {
        this.viewModel = viewModel;
    }

    public DeviceCapabilities getViewModel() {
        return viewModel;
    }

    /** Inflates layout list_section; its binding is a WorkoutListBinding (the concrete form of this one). */
    public static ListSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so the same root becomes both
        // the child of parent and the binding's root. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.list_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each view comes from findViewById on the new root. An id missing from the layout gives
        // null for that field rather than an error here.
        ListSectionBinding binding = new WorkoutListBinding(root, root.findViewById(R.id.view_more_daily),
                root.findViewById(R.id.daily_list), root.findViewById(R.id.view_more_weekly),
                root.findViewById(R.id.weekly_list), root.findViewById(R.id.monthly_list));
        // setRootTag is called only after the binding holds every view, so the root is tagged with
        // a fully built binding.
        binding.setRootTag(root);
        return binding;
    }
}
