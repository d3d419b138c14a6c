/*
 * Declares an abstract data binding that holds final references to a blood oxygen screen's views:
 * two chart views, labels for maximum, minimum and average, a title, a share button, a tab row, a
 * scroll view, a container and a records list. It also has a mutable viewModel slot of type
 * BloodOxygenChartData. The constructor receives every view already resolved and only stores it,
 * so this class does no lookup or binding work of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import chart.BloodOxygenChartData;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDailyAndDetailsChartsView;

public abstract class BloodOxygenBindingBase extends ViewDataBinding {
    /**
     * Constant 0, assigned in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_FLAGS;
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public BloodOxygenChartData viewModel;
    public final BloodOxygenDailyAndDetailsChartsView dailyChart;
    public final BloodOxygenDailyAndDetailsChartsView detailsChart;
    public final CoordinatorLayout rootLayout;
    public final MaterialTextView titleLabel;
    public final LinearLayoutCompat tabsLayout;
    public final MaterialButton shareButton;
    public final MaterialTextView maxLabel;
    public final MaterialTextView minLabel;
    public final MaterialTextView avgLabel;
    public final HorizontalScrollView scrollView;
    public final RelativeLayout container;
    public final RecyclerView recordsList;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The twelve views map to the fields by position: the first chart view becomes dailyChart and
     * the second detailsChart, and the second, third and fourth text views become maxLabel,
     * minLabel and avgLabel. Swapping two arguments of the same type still compiles but stores the
     * wrong view.
     */
    public BloodOxygenBindingBase(View view, BloodOxygenDailyAndDetailsChartsView bloodOxygenDailyAndDetailsChartsView,
            BloodOxygenDailyAndDetailsChartsView bloodOxygenDailyAndDetailsChartsView2, CoordinatorLayout coordinatorLayout,
            MaterialTextView materialTextView,
            LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton,
            MaterialTextView materialTextView2,
            MaterialTextView materialTextView3, MaterialTextView materialTextView4,
            HorizontalScrollView horizontalScrollView,
            RelativeLayout relativeLayout, RecyclerView recyclerView) {
        // The superclass gets the root view with 0 and null; ScheduleBindingBase passes 10 in the
        // same position.
        super(view, 0, null);
        this.dailyChart = bloodOxygenDailyAndDetailsChartsView;
        this.detailsChart = bloodOxygenDailyAndDetailsChartsView2;
        this.rootLayout = coordinatorLayout;
        this.titleLabel = materialTextView;
        this.tabsLayout = linearLayoutCompat;
        this.shareButton = materialButton;
        this.maxLabel = materialTextView2;
        this.minLabel = materialTextView3;
        this.avgLabel = materialTextView4;
        this.scrollView = horizontalScrollView;
        this.container = relativeLayout;
        this.recordsList = recyclerView;
    }
}
