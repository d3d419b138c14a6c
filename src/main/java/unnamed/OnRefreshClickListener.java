package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The refresh button syncs the watch, sleep included. */
public final class OnRefreshClickListener implements View.OnClickListener {
    private final MainFragment fragment;

    public OnRefreshClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.syncDevice(true);
    }
}
