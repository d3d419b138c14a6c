/*
 * Abstract binding for a blood pressure details screen: the constructor stores fifteen views
 * supplied by a subclass (two chart views, a coordinator, text labels, a container, a button, a
 * scroll view, a layout and a list) as final fields. The public viewModel field holds a
 * BloodPressureChartData alongside them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chart.BloodPressureChartData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDailyAndDetailsChartsView;

public abstract class FragmentBloodPressureDetailsBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant and is read at run time
     * rather than inlined as 0.
     */
    public static final int DEFAULT_VALUE;
    public final BloodPressureDailyAndDetailsChartsView chartDaily;
    public final BloodPressureDailyAndDetailsChartsView chartDetail;
    public final CoordinatorLayout coordinator;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView valueText;
    public final LinearLayoutCompat container;
    public final MaterialButton button;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelFour;
    public final HorizontalScrollView scroll;
    public final RelativeLayout layout;
    public final RecyclerView list;

    /**
     * Not final and null until something assigns it, so any reader must allow for missing chart
     * data.
     */
    public BloodPressureChartData viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Seven arguments are MaterialTextView and two share the chart type, so their order is checked
     * only by position: a swap compiles and stores the wrong view in a field.
     */
    public FragmentBloodPressureDetailsBinding(View view, BloodPressureDailyAndDetailsChartsView chartDaily, BloodPressureDailyAndDetailsChartsView chartDetail, CoordinatorLayout coordinator, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView valueText, LinearLayoutCompat container, MaterialButton button, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour, HorizontalScrollView scroll, RelativeLayout layout, RecyclerView list) {
        super(view, 0, null);
        this.chartDaily = chartDaily;
        this.chartDetail = chartDetail;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
        this.button = button;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.scroll = scroll;
        this.layout = layout;
        this.list = list;
    }
}
