package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The paired watch's name heads the screen (none: empty). */
public final class DeviceObserver implements Observer<String> {
    private final MainFragment fragment;

    public DeviceObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String name) {
        if (fragment.binding != null) {
            fragment.binding.deviceText.setText(name != null ? name : "");
        }
    }
}
