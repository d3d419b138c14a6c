package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The main screen's action button sets up the stored watch again (startDeviceSetup with its address). */
public final class OnFabClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    public OnFabClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainFragment.startDeviceSetup(fragment, null, null);
    }
}
