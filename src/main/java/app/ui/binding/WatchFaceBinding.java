/*
 * Shows or hides the watch face list according to the view model's complete live data. continue_
 * marks a full pass with bit 0x8, interface_ turns a change of the live data under local id 0 into
 * bit 0x1, and package__2 reports whether any bits are pending. default_ takes and clears the bits
 * under the lock. For any bit of 0xd it re-reads complete and makes recyclerView visible only when
 * the value is true. On every pass it calls extends_ on the included empty-state binding when one
 * exists.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import hu.selronia.haylou.hello.R;

public final class WatchFaceBinding extends WatchFaceBaseBinding {
    /**
     * Maps view ids to array slots 3 to 21, with R.id.pagerHeader taking slot 3.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.pagerHeader, 3);
        viewIdIndex.put(2131364533, 4);
        viewIdIndex.put(2131364534, 5);
        viewIdIndex.put(2131364523, 6);
        viewIdIndex.put(2131364525, 7);
        viewIdIndex.put(2131364530, 8);
        viewIdIndex.put(2131364529, 9);
        viewIdIndex.put(2131364527, 10);
        viewIdIndex.put(2131364532, 11);
        viewIdIndex.put(2131364531, 12);
        viewIdIndex.put(2131364526, 13);
        viewIdIndex.put(2131364524, 14);
        viewIdIndex.put(2131364540, 15);
        viewIdIndex.put(2131364535, 16);
        viewIdIndex.put(2131364538, 17);
        viewIdIndex.put(2131364537, 18);
        viewIdIndex.put(2131364536, 19);
        viewIdIndex.put(2131364539, 20);
        viewIdIndex.put(2131362513, 21);
    }

    public WatchFaceBinding(View view, androidx.databinding.lpt8_2 includedEmptyState, layouts.IncludedLayoutBinding lifecycleHolder, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ConstraintLayout rootLayout, MaterialTextView titleText, MaterialButton shareButton, MaterialButton editButton, MaterialButton deleteButton, MaterialButton resetButton, MaterialButton cancelButton, MaterialButton saveButton, MaterialButton closeButton, MaterialCardView previewCard, AppCompatImageView previewIcon, LinearLayoutCompat actionRow, AppCompatImageView infoIcon, LinearProgressIndicator progressBar, MaterialTextView subtitleText, MaterialTextView footerText, MaterialButton retryButton) {
        // Passes every view straight through to WatchFaceBaseBinding in the same order.
        super(view, includedEmptyState, lifecycleHolder, recyclerView, swipeRefresh, rootLayout, titleText, shareButton,
                editButton, deleteButton, resetButton, cancelButton, saveButton, closeButton, previewCard, previewIcon,
                actionRow, infoIcon, progressBar, subtitleText, footerText, retryButton);
    }

    @Override
    public final void continue_() {
        synchronized (this) {
                // Replaces any earlier bits with 0x8, which lies inside the 0xd mask that default_
                // tests.
                this.dirtyFlags = 0x8L;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        // Only local id 0 with field id 0 marks a change; default_ passes the complete live data
        // to const_ under that same local id.
        if (localFieldId == 0) {
            androidx.lifecycle.MutableLiveData controllerComplete = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock means an update that arrives mid-pass sets bits for the next
            // pass rather than being cleared unseen.
            this.dirtyFlags = 0;
        }
        hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel controller = this.viewModel;
        boolean isComplete;
        int recyclerViewVisibility = 0;
        java.lang.Boolean complete = null;

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData controllerComplete = null;
            if (controller != null) {
                controllerComplete = controller.complete;
            }
            // Called with local id 0 even when the view model or its live data is null.
            const_(0, controllerComplete);

            if (controllerComplete != null) {
                complete = (java.lang.Boolean) controllerComplete.getValue();
            }

            isComplete = complete != null;
            if ((dirtyFlags & 0xdL) != 0) {
                if (isComplete) {
                        // Bits 0x10 and 0x20 record, on the local copy only, whether a value was
                        // present.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            isComplete = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Unboxes complete only when it is non-null; a null view model, live data or value
            // each becomes false.
            boolean completeValue = isComplete ? complete : false;
            if ((dirtyFlags & 0xdL) != 0) {
                if (completeValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (!completeValue) {
                // For example, complete TRUE keeps the initial 0, which is View.VISIBLE, while
                // FALSE or null gives View.GONE.
                recyclerViewVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        // Runs on every pass whatever the dirty bits are, so extends_ is called on the included
        // binding even when no bit here is set.
        androidx.databinding.lpt6 emptyStateBinding = this.includedEmptyState.default_;
        if (emptyStateBinding != null) {
            emptyStateBinding.extends_();
        }
    }
}
