package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** Shows the watch's battery level ("" until one is stored). */
public final class BatteryObserver implements Observer<Integer> {
    private final MainFragment fragment;

    public BatteryObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer level) {
        if (fragment.binding != null) {
            fragment.binding.batteryText.setText(level != null ? level + "%" : "");
        }
    }
}
