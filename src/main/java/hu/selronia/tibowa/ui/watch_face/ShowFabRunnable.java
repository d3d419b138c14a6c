/*
 * Shows one of two extended floating action buttons on WatchFaceMainFragment when run: type 1
 * picks the import_ button and any other type picks package__2. The owner's field is cast to
 * WatchFaceMainFragment, so the owner must hold that fragment when the runnable runs.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.com2_2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ShowFabRunnable implements Runnable {

    public final com2_2 owner;
    public final int type;

    public ShowFabRunnable(@NonNull com2_2 owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                WatchFaceMainFragment fragment = (WatchFaceMainFragment) owner.d;
                // The button is not shown when the binding is null, when the button carries a tag,
                // or while the fragment shows a progress.
                if (fragment.binding != null && ((ExtendedFloatingActionButton) fragment.binding.import_).getTag() == null && !fragment.hasVisibleProgress()) {
                    ((ExtendedFloatingActionButton) fragment.binding.import_).show();
                }
                break;
            }
            default: {
                WatchFaceMainFragment fragment = (WatchFaceMainFragment) owner.d;
                // This applies the same three checks as type 1, here to the package__2 button.
                if (fragment.binding != null && ((ExtendedFloatingActionButton) fragment.binding.package__2).getTag() == null && !fragment.hasVisibleProgress()) {
                    ((ExtendedFloatingActionButton) fragment.binding.package__2).show();
                }
            }
        }
    }
}
