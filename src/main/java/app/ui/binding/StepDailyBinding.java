/*
 * Abstract binding for a daily step card: the constructor stores a step chart view, a button,
 * icons, text labels, a card and a container as final fields, and the public viewModel field holds
 * a StepChartData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import chart.StepChartData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.ui.step.StepDailyAndDetailsChartsView;

public abstract class StepDailyBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final StepDailyAndDetailsChartsView chart;
    public final MaterialButton button;
    public final AppCompatImageView icon;
    public final MaterialTextView title;
    public final MaterialCardView card;
    public final RelativeLayout container;
    public final MaterialTextView valueText;
    public final AppCompatImageView valueIcon;
    public final MaterialTextView unitText;

    /**
     * Not final and null until assigned, so a reader must allow for that.
     */
    public StepChartData viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument goes to one field; title, valueText and unitText share a type, as do the image
     * views, so a swapped pair compiles unnoticed.
     */
    public StepDailyBinding(View view, StepDailyAndDetailsChartsView chart, MaterialButton button, AppCompatImageView icon, MaterialTextView title, MaterialCardView card, RelativeLayout container, MaterialTextView valueText, AppCompatImageView valueIcon, MaterialTextView unitText) {
        super(view, 0, null);
        this.chart = chart;
        this.button = button;
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.container = container;
        this.valueText = valueText;
        this.valueIcon = valueIcon;
        this.unitText = unitText;
    }
}
