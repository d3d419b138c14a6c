/*
 * Abstract holder for the views of a sleep chart card: a SleepMonthlyChartsView, a title, the
 * card, a details layout and four detail texts, all fixed in the constructor. It also has a public
 * SleepChartData field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import chart.SleepChartData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.sleep.SleepMonthlyChartsView;

public abstract class SleepChartsBinding extends androidx.databinding.lpt6 {

    public final SleepMonthlyChartsView chartView;
    public final MaterialTextView titleText;
    public final MaterialCardView chartCard;
    public final RelativeLayout detailsLayout;
    public final MaterialTextView detailTextOne;
    public final MaterialTextView detailTextTwo;
    public final MaterialTextView detailTextThree;
    public final MaterialTextView detailTextFour;
    /**
     * Always 0, because it is final and set once in the static block.
     */
    public static final int ZERO_ID;
    /**
     * Neither final nor assigned by this class, unlike the view fields, which never change after
     * construction.
     */
    public SleepChartData chartData;

    static {
        ZERO_ID = 0;
    }

    public SleepChartsBinding(View root, SleepMonthlyChartsView chartView, MaterialTextView titleText, MaterialCardView chartCard, RelativeLayout detailsLayout, MaterialTextView detailTextOne, MaterialTextView detailTextTwo, MaterialTextView detailTextThree, MaterialTextView detailTextFour) {
        // The views are stored after the base constructor returns, so they are not yet set while
        // the superclass constructor runs.
        super(root, 0, null);

        this.chartView = chartView;
        this.titleText = titleText;
        this.chartCard = chartCard;
        this.detailsLayout = detailsLayout;
        this.detailTextOne = detailTextOne;
        this.detailTextTwo = detailTextTwo;
        this.detailTextThree = detailTextThree;
        this.detailTextFour = detailTextFour;

    }

}
