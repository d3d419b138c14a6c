/*
 * Abstract binding for a weather forecast screen. It holds many header, stat, detail, row and
 * badge views, plus a refresh layout, a menu button and an lpt8_2 component, all passed in by a
 * subclass, and a public WeatherViewModel field. The constructor first stores every passed view,
 * then looks up twelve more views by id under the root view. The binding therefore carries both
 * the views a subclass resolved and those it finds itself, and all of them are final once
 * construction ends.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.lpt8_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.weather.WeatherViewModel;

import hu.selronia.haylou.hello.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class WeatherForecastBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant and callers read it at
     * run time rather than inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public final MaterialCardView card;
    public final MaterialTextView headerText;
    public final AppCompatImageView headerIcon;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final AppCompatImageView iconStart;
    public final MaterialTextView labelText;
    public final MaterialTextView subText;
    public final AppCompatImageView iconMid;
    public final MaterialTextView footerText;
    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView footerValue;
    public final MaterialTextView footerLabel;
    public final AppCompatImageView footerIcon;
    public final MaterialTextView statText;
    public final AppCompatImageView statIcon;
    public final MaterialTextView statValue;
    public final LinearLayoutCompat statLayout;
    public final AppCompatImageView extraIcon;
    public final MaterialTextView extraText;
    public final LinearLayoutCompat extraLayout;
    public final MaterialTextView detailText;
    public final MaterialTextView detailValue;
    public final LinearLayoutCompat detailLayout;
    public final AppCompatImageView detailIcon;
    public final MaterialTextView detailLabel;
    public final LinearLayoutCompat rowLayout;
    public final MaterialTextView rowValue;
    public final MaterialTextView rowUnit;
    public final LinearLayoutCompat rowContainer;
    public final AppCompatImageView rowIcon;
    public final MaterialTextView rowText;
    public final LinearLayoutCompat rowSubLayout;
    public final MaterialTextView rowSub;
    public final MaterialTextView rowFooter;
    public final LinearLayoutCompat footerContainer;
    public final AppCompatImageView badgeIcon;
    public final MaterialTextView badgeText;
    public final LinearLayoutCompat badgeLayout;
    public final MaterialTextView badgeLabel;
    public final ConstraintLayout root;
    public final AppCompatImageButton menuButton;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Stored as passed, although it is the first argument after view rather than following the
     * field order.
     */
    public final lpt8_2 component;

    /**
     * Not final and null until something assigns it.
     */
    public WeatherViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Almost every parameter is a MaterialTextView, AppCompatImageView or LinearLayoutCompat, so
     * order is checked only by position: the field a view lands in depends entirely on where a
     * subclass places it in this long list.
     */
    public WeatherForecastBinding(View view, lpt8_2 component, SwipeRefreshLayout refreshLayout, MaterialCardView card, MaterialTextView headerText, AppCompatImageView headerIcon, MaterialTextView valueText, MaterialTextView unitText, AppCompatImageView iconStart, MaterialTextView labelText, MaterialTextView subText, AppCompatImageView iconMid, MaterialTextView footerText, LinearLayoutCompat footerLayout, MaterialTextView footerValue, MaterialTextView footerLabel, AppCompatImageView footerIcon, MaterialTextView statText, AppCompatImageView statIcon, MaterialTextView statValue, LinearLayoutCompat statLayout, AppCompatImageView extraIcon, MaterialTextView extraText, LinearLayoutCompat extraLayout, MaterialTextView detailText, MaterialTextView detailValue, LinearLayoutCompat detailLayout, AppCompatImageView detailIcon, MaterialTextView detailLabel, LinearLayoutCompat rowLayout, MaterialTextView rowValue, MaterialTextView rowUnit, LinearLayoutCompat rowContainer, AppCompatImageView rowIcon, MaterialTextView rowText, LinearLayoutCompat rowSubLayout, MaterialTextView rowSub, MaterialTextView rowFooter, LinearLayoutCompat footerContainer, AppCompatImageView badgeIcon, MaterialTextView badgeText, LinearLayoutCompat badgeLayout, MaterialTextView badgeLabel, ConstraintLayout root, AppCompatImageButton menuButton) {
        super(view, 4, null);
        this.card = card;
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.valueText = valueText;
        this.unitText = unitText;
        this.iconStart = iconStart;
        this.labelText = labelText;
        this.subText = subText;
        this.iconMid = iconMid;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.footerValue = footerValue;
        this.footerLabel = footerLabel;
        this.footerIcon = footerIcon;
        this.statText = statText;
        this.statIcon = statIcon;
        this.statValue = statValue;
        this.statLayout = statLayout;
        this.extraIcon = extraIcon;
        this.extraText = extraText;
        this.extraLayout = extraLayout;
        this.detailText = detailText;
        this.detailValue = detailValue;
        this.detailLayout = detailLayout;
        this.detailIcon = detailIcon;
        this.detailLabel = detailLabel;
        this.rowLayout = rowLayout;
        this.rowValue = rowValue;
        this.rowUnit = rowUnit;
        this.rowContainer = rowContainer;
        this.rowIcon = rowIcon;
        this.rowText = rowText;
        this.rowSubLayout = rowSubLayout;
        this.rowSub = rowSub;
        this.rowFooter = rowFooter;
        this.footerContainer = footerContainer;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.badgeLabel = badgeLabel;
        this.root = root;
        this.menuButton = menuButton;
        this.refreshLayout = refreshLayout;
        this.component = component;
        // findViewById searches the given view and its descendants and returns null when no view
        // has the id, so any of these twelve fields can be null; its generic result is cast to
        // each field's type, so an id naming a view of another class throws ClassCastException
        // here, during construction.
        this.content = view.findViewById(R.id.forecast_content);
        this.summaryLabel = view.findViewById(R.id.forecast_summary_label);
        this.detailsLabel = view.findViewById(R.id.forecast_details_label);
        this.rainLabel = view.findViewById(R.id.forecast_rain_label);
        this.rainIcon = view.findViewById(R.id.forecast_rain_icon);
        this.snowLabel = view.findViewById(R.id.forecast_snow_label);
        this.snowIcon = view.findViewById(R.id.forecast_snow_icon);
        this.cloudLabel = view.findViewById(R.id.forecast_cloud_label);
        this.cloudIcon = view.findViewById(R.id.forecast_cloud_icon);
        this.humidityLabel = view.findViewById(R.id.forecast_humidity_label);
        this.humidityIcon = view.findViewById(R.id.forecast_humidity_icon);
        // These finals are declared below the constructor, which Java allows; each must be
        // assigned exactly once in every constructor, so a second constructor would have to repeat
        // all twelve lookups.
        this.errorView = view.findViewById(R.id.forecast_error);
    }

    /**
     * The forecast page's content and detail rows that its observer hides and shows (weather
     * forecast, ObserverDispatcher kind 12); found by id in the inflated layout.
     */
    public final LinearLayoutCompat content;
    /**
     * Two text views found by id in the constructor, null if the layout has no view with that id.
     */
    public final MaterialTextView summaryLabel;
    public final MaterialTextView detailsLabel;
    /**
     * Rain, snow, cloud and humidity each have a label and an icon, looked up as pairs in the
     * constructor.
     */
    public final MaterialTextView rainLabel;
    public final AppCompatImageView rainIcon;
    public final MaterialTextView snowLabel;
    public final AppCompatImageView snowIcon;
    public final MaterialTextView cloudLabel;
    public final AppCompatImageView cloudIcon;
    public final MaterialTextView humidityLabel;
    public final AppCompatImageView humidityIcon;
    /**
     * Last of the lookups: a text view found by id, null if the layout lacks it.
     */
    public final MaterialTextView errorView;
}
