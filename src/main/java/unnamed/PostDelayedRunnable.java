package unnamed;

import hu.selronia.haylou.hello.ui.alarm.AlarmFragment;

/**
 * Posted by the alarm list when it starts, after the short animation time: once the screen's
 * enter animation is over, the add button is shown (if the view still exists).
 */
public final class PostDelayedRunnable implements Runnable {
    private final AlarmFragment fragment;

    public PostDelayedRunnable(AlarmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.fab.show();
        }
    }
}
