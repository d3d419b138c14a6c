/*
 * Abstract base that holds typed references to the views of a step chart screen, including two
 * StepDailyAndDetailsChartsView instances, plus a nullable StepChartData field named viewModel.
 * The constructor hands the root view to lpt6 with 0 and null. It then stores each view argument
 * in the final field of the same name, so subclasses supply the views once and read them through
 * these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import chart.StepChartData;
import hu.selronia.tibowa.ui.step.StepDailyAndDetailsChartsView;

public abstract class StepDailyAndDetailsBinding extends lpt6 {

    /**
     * Set to 0 in the static block and not read in this class.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Not final, and the constructor does not set it, so it stays null until something assigns it.
     */
    @Nullable
    public StepChartData viewModel;

    @NonNull
    public final StepDailyAndDetailsChartsView dailyChartView;

    @NonNull
    public final StepDailyAndDetailsChartsView detailsChartView;

    @NonNull
    public final CoordinatorLayout chartsContainer;

    @NonNull
    public final LinearLayoutCompat legendLayout;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final AppCompatImageView summaryIcon;

    @NonNull
    public final MaterialTextView summaryText;

    static {
        DEFAULT_VALUE = 0;
    }

    public StepDailyAndDetailsBinding(View view, StepDailyAndDetailsChartsView dailyChartView,
            StepDailyAndDetailsChartsView detailsChartView, CoordinatorLayout chartsContainer,
            LinearLayoutCompat legendLayout, AppCompatImageView infoIcon, MaterialButton actionButton,
            MaterialTextView titleText, HorizontalScrollView scrollView, RelativeLayout headerLayout,
            RecyclerView recyclerView, MaterialTextView footerText, AppCompatImageView summaryIcon,
            MaterialTextView summaryText) {
        // super runs before the fields are assigned, so anything super triggers cannot see these
        // views yet.
        super(view, 0, null);
        // Arguments are stored as given with no null check. @NonNull is only an annotation, so a
        // null passed here stays null.
        this.dailyChartView = dailyChartView;
        this.detailsChartView = detailsChartView;
        this.chartsContainer = chartsContainer;
        this.legendLayout = legendLayout;
        this.infoIcon = infoIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.summaryIcon = summaryIcon;
        this.summaryText = summaryText;
    }
}
