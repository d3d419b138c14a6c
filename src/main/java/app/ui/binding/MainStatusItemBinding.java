package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import hu.selronia.haylou.hello.R;

/**
 * The views of the main screen's battery card (layout item_main_battery: batteryText) and
 * connection card (layout item_main_connection: titleView, valueView); a card leaves the other's
 * fields null.
 */
public final class MainStatusItemBinding {

    public final View root;
    public final TextView batteryText;
    public final TextView titleView;
    public final TextView valueView;

    public MainStatusItemBinding(View root) {
        this.root = root;
        this.batteryText = root.findViewById(R.id.battery_text);
        this.titleView = root.findViewById(R.id.title_view);
        this.valueView = root.findViewById(R.id.value_view);
    }
}
