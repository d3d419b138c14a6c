/*
 * Holds the views of a daily sleep card: a chart view, a card, and four icon and text pairs for
 * the sleep, deep, rem and awake values, plus a SettingsViewModel2 field. The views are fixed at
 * construction. The view model is assigned later through the abstract setViewModel, which each
 * concrete subclass must supply.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.ui.sleep.SleepDailyAndDetailsChartsView;
import app.ui.settings2.SettingsViewModel2;

public abstract class SleepDailyBinding extends androidx.databinding.lpt6 {

    public final SleepDailyAndDetailsChartsView chartView;
    public final MaterialCardView cardView;
    public final AppCompatImageView sleepIcon;
    public final MaterialTextView sleepValue;
    public final AppCompatImageView deepIcon;
    public final MaterialTextView deepValue;
    public final AppCompatImageView remIcon;
    public final MaterialTextView remValue;
    public final AppCompatImageView awakeIcon;
    public final MaterialTextView awakeValue;

    /**
     * Every view is stored unchanged and none is checked for null, so a view missing from the
     * layout fails only when its field is used.
     */
    public SleepDailyBinding(View _root,
                                 SleepDailyAndDetailsChartsView chartView, MaterialCardView cardView, AppCompatImageView sleepIcon, MaterialTextView sleepValue, AppCompatImageView deepIcon, MaterialTextView deepValue, AppCompatImageView remIcon, MaterialTextView remValue, AppCompatImageView awakeIcon, MaterialTextView awakeValue) {
        // The superclass gets 1 here with the root view, where the blood pressure and sleep
        // details bindings pass 0.
        super(_root, 1, null);
        this.chartView = chartView;
        this.cardView = cardView;
        this.sleepIcon = sleepIcon;
        this.sleepValue = sleepValue;
        this.deepIcon = deepIcon;
        this.deepValue = deepValue;
        this.remIcon = remIcon;
        this.remValue = remValue;
        this.awakeIcon = awakeIcon;
        this.awakeValue = awakeValue;
    }

    public static final int DEFAULT_INDEX = 0;

    public SettingsViewModel2 viewModel;

    /**
     * Implementations receive the new view model here; the viewModel field stays null until
     * something assigns it.
     */
    public abstract void setViewModel(SettingsViewModel2 mViewModel);

}
