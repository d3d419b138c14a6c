/*
 * Holds final references to a sleep details screen's views and a mutable SleepChartData viewModel.
 * The views are two SleepDailyAndDetailsChartsView charts, a coordinator root, a content layout,
 * an action button, a title, a horizontal scroller, a header, a RecyclerView and five text labels.
 * The constructor only stores the arguments it receives, with no lookup or cast. Callers must
 * therefore pass views of these exact types, in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import chart.SleepChartData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.sleep.SleepDailyAndDetailsChartsView;

public abstract class FragmentSleepDetailsBinding extends lpt6 {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * dailyChart and detailsChart share one view type, so only their argument order, second and
     * third, tells them apart.
     */
    public final SleepDailyAndDetailsChartsView dailyChart;

    public final SleepDailyAndDetailsChartsView detailsChart;

    public final CoordinatorLayout rootLayout;

    public final LinearLayoutCompat contentLayout;

    public final MaterialButton actionButton;

    public final MaterialTextView titleText;

    public final HorizontalScrollView scrollView;

    public final RelativeLayout headerLayout;

    public final RecyclerView recyclerView;

    /**
     * The five labels are filled in the order firstLabel to fifthLabel, matching the last five
     * constructor parameters.
     */
    public final MaterialTextView firstLabel;

    public final MaterialTextView secondLabel;

    public final MaterialTextView thirdLabel;

    public final MaterialTextView fourthLabel;

    public final MaterialTextView fifthLabel;

    /**
     * The constructor leaves this null; it is the only field that can be reassigned.
     */
    public SleepChartData viewModel;

    public FragmentSleepDetailsBinding(View view,
                               SleepDailyAndDetailsChartsView dailyChart, SleepDailyAndDetailsChartsView detailsChart, CoordinatorLayout coordinatorLayout,
                               LinearLayoutCompat linearLayout, MaterialButton rightButton, MaterialTextView title,
                               HorizontalScrollView horizontalScrollView,
                               RelativeLayout relativeLayout, RecyclerView recyclerView, MaterialTextView firstLabel,
                               MaterialTextView secondLabel, MaterialTextView thirdLabel, MaterialTextView fourthLabel, MaterialTextView fifthLabel) {
        // Passes 0 here, where DndEditBinding passes 1.
        super(view, 0, null);
        this.dailyChart = dailyChart;
        this.detailsChart = detailsChart;
        this.rootLayout = coordinatorLayout;
        this.contentLayout = linearLayout;
        // The parameters rightButton and title are stored under the names actionButton and
        // titleText.
        this.actionButton = rightButton;
        this.titleText = title;
        this.scrollView = horizontalScrollView;
        this.headerLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

}
