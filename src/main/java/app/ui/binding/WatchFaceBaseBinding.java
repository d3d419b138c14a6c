/*
 * Holds the views of the watch face screen: a list with swipe refresh, a title, a row of action
 * buttons, a preview card with icons, a progress bar, text lines and a retry button, plus an
 * included empty-state wrapper and a nested binding. The constructor sets each final field once.
 * viewModel is mutable, and it is what WatchFaceBinding reads to decide whether the list is shown.
 */
package app.ui.binding;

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

public abstract class WatchFaceBaseBinding extends androidx.databinding.lpt6 {
    public static final int sDefaultFlags = 0;

    /**
     * WatchFaceBinding.default_ reads this wrapper's default_ field and, when that field is
     * non-null, calls extends_ on it at the end of each pass.
     */
    public final androidx.databinding.lpt8_2 includedEmptyState;

    public final layouts.IncludedLayoutBinding lifecycleHolder;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView titleText;

    public final MaterialButton shareButton;

    public final MaterialButton editButton;

    public final MaterialButton deleteButton;

    public final MaterialButton resetButton;

    public final MaterialButton cancelButton;

    public final MaterialButton saveButton;

    public final MaterialButton closeButton;

    public final MaterialCardView previewCard;

    public final AppCompatImageView previewIcon;

    public final LinearLayoutCompat actionRow;

    public final AppCompatImageView infoIcon;

    public final LinearProgressIndicator progressBar;

    public final MaterialTextView subtitleText;

    public final MaterialTextView footerText;

    public final MaterialButton retryButton;

    /**
     * Starts as null; WatchFaceBinding treats a null view model the same as a false complete value
     * and hides recyclerView.
     */
    public hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel viewModel;

    /**
     * Eight MaterialButton arguments share one type, seven of them in a row, so reordering them
     * still compiles and binds the wrong buttons.
     */
    public WatchFaceBaseBinding(View view, androidx.databinding.lpt8_2 includedEmptyState, layouts.IncludedLayoutBinding lifecycleHolder, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ConstraintLayout rootLayout, MaterialTextView titleText, MaterialButton shareButton, MaterialButton editButton, MaterialButton deleteButton, MaterialButton resetButton, MaterialButton cancelButton, MaterialButton saveButton, MaterialButton closeButton, MaterialCardView previewCard, AppCompatImageView previewIcon, LinearLayoutCompat actionRow, AppCompatImageView infoIcon, LinearProgressIndicator progressBar, MaterialTextView subtitleText, MaterialTextView footerText, MaterialButton retryButton) {
        // Passes 1 to the lpt6 constructor; WatchFaceBinding observes the view model's complete
        // live data under local id 0.
        super(view, 1, null);
        this.includedEmptyState = includedEmptyState;
        this.lifecycleHolder = lifecycleHolder;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.resetButton = resetButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
        this.previewCard = previewCard;
        this.previewIcon = previewIcon;
        this.actionRow = actionRow;
        this.infoIcon = infoIcon;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.retryButton = retryButton;
    }
}
