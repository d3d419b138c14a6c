package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchMainFragment;

/** Posted by the Touch page when it starts, after the short animation time: selects its first tab. */
public final class PageSelectRunnable implements Runnable {
    private final TouchMainFragment fragment;

    public PageSelectRunnable(TouchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null && fragment.isAdded()) {
            fragment.binding.viewPager.setCurrentItem(TouchMainFragment.INITIAL_PAGE, true);
        }
    }
}
