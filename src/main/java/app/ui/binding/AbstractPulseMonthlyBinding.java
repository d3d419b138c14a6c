/*
 * Holds the views of a monthly pulse card and a nullable PulseChartData summary so that a subclass
 * can fill them. The views are a chart view, four text views, the card and a relative layout. The
 * constructor passes the root view, 0 and null to lpt6 and stores each view reference as given.
 * The class binds nothing itself and declares no update logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.lpt6;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.pulse.PulseMonthlyChartsView;

import chart.PulseChartData;

public abstract class AbstractPulseMonthlyBinding extends lpt6 {

    @NonNull
    public final PulseMonthlyChartsView chartView;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView valueText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView unitText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final RelativeLayout containerLayout;

    /**
     * Starts null and is not read in this class, so any subclass that renders it must handle the
     * null case.
     */
    @Nullable
    public PulseChartData summary;

    public AbstractPulseMonthlyBinding(
            @NonNull View root,
            @NonNull PulseMonthlyChartsView chartView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView valueText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView unitText,
            @NonNull MaterialCardView cardView,
            @NonNull RelativeLayout containerLayout
    ) {
        super(root, 0, null);
        this.chartView = chartView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
    }

    public static final int DEFAULT_ID = 0;
}
