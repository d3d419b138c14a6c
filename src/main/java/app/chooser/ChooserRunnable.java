/*
 * A Runnable for the app chooser fragment that does one of two jobs, picked by the action code
 * given at construction.
 */
package app.chooser;

import unnamed.FragmentAppChooserBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hu.selronia.tibowa.ui.app_chooser.AppChooserFragment;
import hu.selronia.tibowa.ui.CheckAppsTask;

import java.lang.ref.WeakReference;

public final class ChooserRunnable implements Runnable {
    public final int action;
    public final AppChooserFragment fragment;

    public ChooserRunnable(AppChooserFragment appChooserFragment, int i) {
        this.action = i;
        this.fragment = appChooserFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        AppChooserFragment appChooserFragment = this.fragment;
        switch (i) {
            case 0:
                // Action 0 starts loading only while a binding exists, the view is active and no
                // loadTask is stored, so repeated runs do not start a second load; the task gets
                // only a weak reference to the fragment.
                if (appChooserFragment.binding != null && appChooserFragment.isViewActive() && appChooserFragment.loadTask == null) {
                    CheckAppsTask asyncTask = new CheckAppsTask(1);
                    asyncTask.contextRef = new WeakReference<>(appChooserFragment);
                    appChooserFragment.loadTask = asyncTask.execute();
                    return;
                }
                return;
            // Any other action shows the floating action button, and does nothing once the view
            // binding is gone.
            default:
                FragmentAppChooserBinding binding = appChooserFragment.binding;
                if (binding != null) {
                    binding.fab.show();
                    return;
                }
                return;
        }
    }
}
