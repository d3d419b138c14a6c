/*
 * Two-step delayed continuation of BottomSheetShowListener. Type 0 shows the progress bar and
 * posts type 1 after the medium animation time. Any other type creates a DeviceScanTask, stores it
 * in the fragment's task field and runs it with the fragment. Each step first checks that the
 * fragment still has a view, is added, is not being removed and still has its dialog, because the
 * sheet can be dismissed during the delay; if any check fails the chain stops there.
 */
package app.ui.settings2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;

public final class DelayedRunnable implements Runnable
{
    public final int type;
    public final BottomSheetShowListener owner;

    public DelayedRunnable(final BottomSheetShowListener bottomSheetShowListener, final int type) {
        this.type = type;
        this.owner = bottomSheetShowListener;
    }

    @Override
   public final void run() {
        final int type = this.type;
        final BottomSheetShowListener owner = this.owner;
        switch (type) {
            case 0: {
                MainDiscoverBottomSheetFragment fragment = owner.fragment;
                if (fragment.getView() != null && fragment.isAdded() && !fragment.isRemoving()
                        && fragment.getDialog() != null) {
                    LinearProgressIndicator indicator = fragment.getView().findViewById(R.id.progressBar);
                    indicator.show();
                    // The second step is posted on the indicator view itself, with the same medium
                    // animation delay as the first.
                    indicator.postOnAnimationDelayed(
                            new DelayedRunnable(owner, 1),
                            fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
                }
                break;
            }
            default: {
                MainDiscoverBottomSheetFragment fragment2 = owner.fragment;
                if (fragment2.getView() != null && fragment2.isAdded() && !fragment2.isRemoving()
                        && fragment2.getDialog() != null) {
                    // Overwrites any earlier task reference held in fragment.task.
                    fragment2.task = new DeviceScanTask();
                    fragment2.task.execute(fragment2);
                }
                break;
            }
        }
    }
}
