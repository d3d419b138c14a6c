package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainFragment;

/** The action button says whether the watch is connected. */
public final class ConnectionObserver implements Observer<Boolean> {
    private final MainFragment fragment;

    public ConnectionObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean connected) {
        if (fragment.binding != null) {
            fragment.binding.fab.setText(Boolean.TRUE.equals(connected) ? R.string.connected : R.string.disconnected);
        }
    }
}
