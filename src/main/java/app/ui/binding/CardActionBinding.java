/*
 * Holds the seven views of one resource-image row in the watch-face editor, plus nullable slots
 * for its element, its presenter and a capabilities model. inflate and bind are the two ways to
 * get a binding here, and both return the concrete ActionRowBinding tied to the row's root view.
 * Nothing in this class assigns model.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.DeviceCapabilities;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;

import watchface.TextElement;
import watchface.WatchFaceElementResource;

public abstract class CardActionBinding extends androidx.databinding.lpt6 {
	
	public static final int STATE_DEFAULT = 0;
	
	@NonNull
	public final MaterialButton positiveButton;
	
	@NonNull
	public final MaterialButton negativeButton;
	
	@NonNull
	public final MaterialTextView titleText;
	
	@NonNull
	public final View divider;
	
	@NonNull
	public final AppCompatImageView iconView;
	
	@NonNull
	public final MaterialTextView subtitleText;
	
	@NonNull
	public final ConstraintLayout container;
	
	/**
	 * listener, presenter and model are nullable; the subclass sets listener and presenter.
	 */
	@Nullable
	public TextElement listener;
	
	@Nullable
	public WatchFaceElementResource presenter;
	
	public CardActionBinding(View root,
	                         MaterialButton positiveButton,
	                         MaterialButton negativeButton,
	                         MaterialTextView titleText,
	                         View divider,
	                         AppCompatImageView iconView,
	                         MaterialTextView subtitleText,
	                         ConstraintLayout container) {
		// Passes STATE_DEFAULT, which is 0, where GeneralSettingsBinding passes 8.
		super(root, STATE_DEFAULT, null);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
		this.titleText = titleText;
		this.divider = divider;
		this.iconView = iconView;
		this.subtitleText = subtitleText;
		this.container = container;
	}
	
	public abstract void bindPresenter(@Nullable WatchFaceElementResource presenter);

	/** Sets listener, the element the row shows. */
	public abstract void setTextElement(@Nullable TextElement element);
	
	/**
	 * Nothing in this class writes it, so it stays null until a subclass or caller sets it.
	 */
	@Nullable
	public DeviceCapabilities model;
	

	/** Inflates layout row_watch_face_edit_resource_image; its binding is an ActionRowBinding (the concrete form of this one). */
	public static CardActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The row is always inflated unattached and then added by hand if asked, so the returned
		// binding wraps the row itself rather than parent; passing attachToParent as true needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.row_watch_face_edit_resource_image, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/** Binds a row_watch_face_edit_resource_image row inflated ahead of time. */
	public static CardActionBinding bind(View root) {
		// Each view is looked up by id under root, so an id missing from the layout would leave
		// the matching @NonNull field null.
		CardActionBinding binding = new ActionRowBinding(root, root.findViewById(R.id.positive_button),
				root.findViewById(R.id.negative_button), root.findViewById(R.id.title_text),
				root.findViewById(R.id.divider), root.findViewById(R.id.icon_view),
				root.findViewById(R.id.subtitle_text), root.findViewById(R.id.container));
		binding.setRootTag(root);
		return binding;
	}
}
