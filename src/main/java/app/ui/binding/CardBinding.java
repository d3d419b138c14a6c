/*
 * Holds the views of a device card, with the DeviceCapabilities it shows: a stub wrapper, a
 * summary card with a title, an action button, and a detail card with text. Instances come from
 * inflate, and the model is attached afterwards with setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CardBinding(View view, androidx.databinding.lpt8_2 stubEdit, MaterialCardView summaryCard, MaterialTextView titleText, AppCompatImageButton actionButton, MaterialCardView cardView, MaterialTextView detailText) {
        super(view, 0, null);
        this.stub = stubEdit;
        this.summaryCard = summaryCard;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.detailCard = cardView;
        this.detailText = detailText;
    }

    @NonNull
    public final androidx.databinding.lpt8_2 stub;
    public final MaterialCardView summaryCard;
    public final MaterialTextView titleText;
    public final AppCompatImageButton actionButton;
    public final MaterialCardView detailCard;
    public final MaterialTextView detailText;

    /** The device model the card describes (WatchFaceMoreFragment). */
    public app.device.DeviceCapabilities viewModel;

    /**
     * Only stores the reference; this class marks no dirty state, so the views are not refreshed
     * by this call.
     */
    public void setViewModel(app.device.DeviceCapabilities viewModel) {
        this.viewModel = viewModel;
    }

    /** The card layout, bound. */
    @NonNull
    public static CardBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is taken as a CardBinding, so the card
        // layout must produce this binding type or the call fails with a cast error.
        return androidx.databinding.DataBindingUtil.inflate(inflater, hu.selronia.haylou.hello.R.layout.card, root, attachToRoot);
    }
}
