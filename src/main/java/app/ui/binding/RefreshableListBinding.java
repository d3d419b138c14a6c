/*
 * Keeps a single progress view in step with a WatchFaceEditController. interface_ marks slot 0
 * changes, and continue_ requests a full pass. default_ takes and clears the pending bits under
 * the lock and applies the visibility, and package__2 tells whether bits remain. The controller
 * and the views come in through the public constructor and the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import layouts.IncludedLayoutBinding;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditController;

/**
 * Shows the progress indicator only when the controller's actionVisible LiveData holds TRUE. Dirty bits:
 * 0x1 is a change in slot 0, 0x8 is a full rebind, and the 0xd mask also covers 0x4.
 */
public final class RefreshableListBinding extends WatchFaceListBinding {

    public static final SparseIntArray sSparseIds = new SparseIntArray();

    /**
     * Starts at 0 and the constructor sets no bit, so package__2 returns false until continue_ or
     * interface_ marks something.
     */
    public long dirtyFlags;

    // Maps layout view ids to their binding indices
    static {
        sSparseIds.put(2131363864, 3);
        sSparseIds.put(2131364533, 4);
        sSparseIds.put(2131364534, 5);
        sSparseIds.put(2131364523, 6);
        sSparseIds.put(2131364525, 7);
        sSparseIds.put(2131364530, 8);
        sSparseIds.put(2131364529, 9);
        sSparseIds.put(2131364527, 10);
        sSparseIds.put(2131364532, 11);
        sSparseIds.put(2131364531, 12);
        sSparseIds.put(2131364526, 13);
        sSparseIds.put(2131364528, 14);
        sSparseIds.put(2131364524, 15);
        sSparseIds.put(2131364540, 16);
        sSparseIds.put(2131364538, 17);
        sSparseIds.put(2131364535, 18);
        sSparseIds.put(2131364537, 19);
        sSparseIds.put(2131364536, 20);
        sSparseIds.put(2131364539, 21);
    }

    public RefreshableListBinding(View view, IncludedLayoutBinding dispatchHolder, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout constraintLayout, MaterialTextView emptyText,
            MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
            MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton,
            MaterialButton seventhButton, MaterialButton eighthButton, MaterialCardView card,
            AppCompatImageView firstIcon, LinearLayoutCompat linearLayout, AppCompatImageView secondIcon,
            LinearProgressIndicator progressIndicator, MaterialTextView firstText, MaterialTextView secondText,
            MaterialButton ninthButton) {
        // Passes every view straight to the base in the same order; no tags are cleared and no
        // pass is requested here.
        super(view, dispatchHolder, recyclerView, swipeRefreshLayout, constraintLayout, emptyText, firstButton,
                secondButton, thirdButton, fourthButton, fifthButton, sixthButton, seventhButton, eighthButton, card,
                firstIcon, linearLayout, secondIcon, progressIndicator, firstText, secondText, ninthButton);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            // Assignment replaces the pending bits with 0x8, which lies inside the 0xd mask, so
            // the following pass reads actionVisible again.
            dirtyFlags = 8L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        // Snapshot and clear happen under one lock, so a bit set concurrently by interface_ is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchFaceEditController viewModel = this.viewModel;
        long actionDirty = dirtyFlags & 0xdL;
        Boolean actionVisibleValue = null;
        int visibility = 0;
        int hasActionVisible;
        if (actionDirty != 0L) {
            MutableLiveData actionVisible;
            if (viewModel != null) {
                actionVisible = viewModel.actionVisible;
            } else {
                actionVisible = null;
            }
            // const_ gets slot 0 with the LiveData, or with null when there is no controller.
            // interface_ turns localFieldId 0 into bit 0x1.
            const_(0, actionVisible);
            if (actionVisible != null) {
                // The Boolean comes from finally_ rather than getValue. A null result leaves
                // hasActionVisible at 0.
                actionVisibleValue = (Boolean) actionVisible.finally_();
            }
            if (actionVisibleValue != null) {
                hasActionVisible = 1;
            } else {
                hasActionVisible = 0;
            }
            if (actionDirty != 0L) {
                // Bits 16 to 128 go into the local copy only and lie outside 0xd, so they don't
                // affect the final check.
                dirtyFlags |= hasActionVisible != 0 ? 32L : 16L;
            }
        } else {
            hasActionVisible = 0;
        }
        long visibilityDirty = dirtyFlags & 0xdL;
        if (visibilityDirty != 0L) {
            boolean visible;
            if (hasActionVisible != 0) {
                // The value is unboxed only when it is non-null, so a LiveData holding null never
                // throws here and counts as false.
                visible = actionVisibleValue;
            } else {
                visible = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= visible ? 128L : 64L;
            }
            if (!visible) {
                // Worked cases: TRUE gives 0 (View.VISIBLE). FALSE, null, a null LiveData or no
                // controller all give 8 (View.GONE).
                visibility = 8;
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progress.setVisibility(visibility);
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only slot 0 with fieldId 0 marks bit 0x1; every other pair returns false and leaves
        // dirtyFlags alone.
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
