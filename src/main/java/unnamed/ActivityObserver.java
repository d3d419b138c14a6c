package unnamed;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/** A new activity fetch time: the fetch times shown are brought up to date. */
public final class ActivityObserver implements Observer<Long> {
    private final MainFragment fragment;

    public ActivityObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Long time) {
        if (fragment.binding != null) {
            fragment.updateTimestamps();
        }
    }
}
