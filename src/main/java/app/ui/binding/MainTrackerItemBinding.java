package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import hu.selronia.haylou.hello.R;

/** The views of the main screen's tracking card (layout item_main_tracking). */
public final class MainTrackerItemBinding {

    public final View root;
    public final ProgressBar progressIndicator;
    public final TextView valueText;
    public final TextView percentText;
    public final TextView distanceText;
    public final TextView amountText;

    public MainTrackerItemBinding(View root) {
        this.root = root;
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
        this.valueText = root.findViewById(R.id.value_text);
        this.percentText = root.findViewById(R.id.percent_text);
        this.distanceText = root.findViewById(R.id.distance_text);
        this.amountText = root.findViewById(R.id.amount_text);
    }
}
