/*
 * Keeps final references to a chip group, a button, a card, three image views and one text view
 * taken from a single root view. It also holds a public, nullable NotificationGroupEntity slot
 * that a concrete subclass fills through setDatabase.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.NotificationGroupEntity;

public abstract class ChipsBindingBase extends lpt6 {
	public static final int DEFAULT_FLAGS;
	@Nullable
	public NotificationGroupEntity database;
	@NonNull
	public final ChipGroup chipGroup;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final AppCompatImageView iconOne;
	@NonNull
	public final MaterialTextView textOne;
	@NonNull
	public final AppCompatImageView iconTwo;
	@NonNull
	public final AppCompatImageView iconThree;

	static {
		DEFAULT_FLAGS = 0;
	}

	public ChipsBindingBase(final View root, final ChipGroup chipGroup, final MaterialButton button, final MaterialCardView cardView, final AppCompatImageView iconOne, final MaterialTextView textOne, final AppCompatImageView iconTwo, final AppCompatImageView iconThree) {
		super(root, 0, null);
		this.chipGroup = chipGroup;
		this.button = button;
		this.cardView = cardView;
		this.iconOne = iconOne;
		this.textOne = textOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
	}

	public abstract void setDatabase(@Nullable NotificationGroupEntity database);
}
