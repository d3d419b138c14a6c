package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import hu.selronia.haylou.hello.R;

/**
 * The views of one chart card of the main screen (layouts item_main_step, item_main_pulse,
 * item_main_workout, item_main_sleep): the chart and up to four label/value text pairs. A card
 * whose layout lacks a pair leaves those fields null.
 */
public final class MainItemBinding<C extends View> {

    public final View root;
    public final C chart;
    public final TextView firstLabelText;
    public final TextView firstValueText;
    public final TextView secondLabelText;
    public final TextView secondValueText;
    public final TextView thirdLabelText;
    public final TextView thirdValueText;
    public final TextView fourthLabelText;
    public final TextView fourthValueText;

    public MainItemBinding(View root) {
        this.root = root;
        this.chart = root.findViewById(R.id.chart);
        this.firstLabelText = root.findViewById(R.id.first_label_text);
        this.firstValueText = root.findViewById(R.id.first_value_text);
        this.secondLabelText = root.findViewById(R.id.second_label_text);
        this.secondValueText = root.findViewById(R.id.second_value_text);
        this.thirdLabelText = root.findViewById(R.id.third_label_text);
        this.thirdValueText = root.findViewById(R.id.third_value_text);
        this.fourthLabelText = root.findViewById(R.id.fourth_label_text);
        this.fourthValueText = root.findViewById(R.id.fourth_value_text);
    }
}
