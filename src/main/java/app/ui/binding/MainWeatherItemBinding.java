package app.ui.binding;

import android.view.View;

import hu.selronia.haylou.hello.R;

/** The views of the main screen's weather card (layout item_main_weather): its five day items. */
public final class MainWeatherItemBinding {

    public final View root;
    public final View firstItemLayout;
    public final View secondItemLayout;
    public final View thirdItemLayout;
    public final View fourthItemLayout;
    public final View fifthItemLayout;

    public MainWeatherItemBinding(View root) {
        this.root = root;
        this.firstItemLayout = root.findViewById(R.id.first_item_layout);
        this.secondItemLayout = root.findViewById(R.id.second_item_layout);
        this.thirdItemLayout = root.findViewById(R.id.third_item_layout);
        this.fourthItemLayout = root.findViewById(R.id.fourth_item_layout);
        this.fifthItemLayout = root.findViewById(R.id.fifth_item_layout);
    }
}
