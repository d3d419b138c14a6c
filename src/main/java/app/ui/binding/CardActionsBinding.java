/*
 * Holds the views of the card_actions layout: two buttons, a title, a divider, an icon and a
 * message. It also carries a DeviceCapabilities owner and a WatchFaceResourceItem model that
 * callers set later. inflate builds the view tree, looks each view up by id, wraps the views in a
 * DetailPanelBinding and sets that binding as the root's tag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;

import hu.selronia.haylou.hello.R;

import watchface.WatchFaceResourceItem;

public abstract class CardActionsBinding extends androidx.databinding.lpt6 {

    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final View divider;
    public final AppCompatImageView iconView;
    public final MaterialTextView messageView;
    public final MaterialTextView titleView;
    public DeviceCapabilities lifecycleOwner;
    public WatchFaceResourceItem viewModel;
    public static final int NO_ID;
    static {
        NO_ID = 0;
    }

    public CardActionsBinding(View view, MaterialButton positiveButton, MaterialButton negativeButton,
                              MaterialTextView titleView, View divider, AppCompatImageView iconView, MaterialTextView messageView) {
        super(view, NO_ID, null);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleView = titleView;
        this.divider = divider;
        this.iconView = iconView;
        this.messageView = messageView;
    }

    /** Inflates layout card_actions; its binding is a DetailPanelBinding (the concrete form of this one). */
    public static CardActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the card's own root rather than
        // the parent, so the id lookups and the tag apply to the card. The root is added to the
        // parent afterwards only when attachToParent is true, and parent must not be null in that
        // case.
        View root = inflater.inflate(R.layout.card_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids are looked up in the constructor's argument order: positive, negative, title,
        // divider, icon, message. findViewById returns null for an id the layout lacks, and that
        // null is stored as the field.
        CardActionsBinding binding = new DetailPanelBinding(root, root.findViewById(R.id.positive_button),
                root.findViewById(R.id.negative_button), root.findViewById(R.id.title_view),
                root.findViewById(R.id.divider), root.findViewById(R.id.icon_view),
                root.findViewById(R.id.message_view));
        binding.setRootTag(root);
        return binding;
    }
}
