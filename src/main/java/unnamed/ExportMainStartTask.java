package unnamed;

import hu.selronia.haylou.hello.ui.export.ExportMainFragment;

/** Posted by the export screen when it starts, after the short animation time: selects the data tab. */
public final class ExportMainStartTask implements Runnable {
    private final ExportMainFragment fragment;

    public ExportMainStartTask(ExportMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null && fragment.isAdded()) {
            fragment.binding.viewPager.setCurrentItem(ExportMainFragment.DATA_TAB_INDEX, true);
        }
    }
}
