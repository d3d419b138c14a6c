/*
 * Binds a card with a title and an action button to a MainScreenCard, and watches the card's
 * visible LiveData in observed slot 0. A report for slot 0 with fieldId 0 sets bit 0x1, and
 * continue_ sets 0x4 for a full pass. default_ takes and clears the bits under the lock and reads
 * visible through lpt6.break_. From that value it sets the card's clickable and enabled state and
 * the button's enabled state and visibility, and it builds the title from the card type only when
 * a model is present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.adapter2.ListenerAdapter;
import app.ads2.ViewUtils2;
import app.ui.settings2.MainScreenCard;
import app.ui.settings2.TrackerType;

import adapters.ItemBinder;

public final class CardButtonBindingImpl extends CardButtonBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363119, 3);
	}

	/**
	 * Created once with this binding and 18, and attached to actionButton only on a 0x4 pass.
	 */
	public final ListenerAdapter mClickListener = new ListenerAdapter(this, 18);
	public long mDirtyFlags = -1L;

	public CardButtonBindingImpl(View root) {
		this(root, volatile_(root, 4, sViewsWithIds));
	}

	private CardButtonBindingImpl(View root, Object[] bindings) {
		super(root,
			(MaterialButton) bindings[2],
				(MaterialCardView) bindings[0],
					(MaterialTextView) bindings[1]);
		// Mapped view that the binding does not keep
		LinearLayoutCompat content = (LinearLayoutCompat) bindings[3];
		this.card.setTag(null);
		this.titleText.setTag(null);
		this.actionButton.setTag(null);
		class_(root);
		continue_();
	}

	@Override
	public final void continue_() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		transient_();
	}

	@Override
	public final boolean package__2() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean interface_(int localFieldId, int fieldId, Object object) {
		if (localFieldId == 0) {
			MutableLiveData visibleLiveData = (MutableLiveData) object;
			// Other field ids from slot 0, and reports from every other slot, return false and
			// leave the flags unchanged.
			if (fieldId == 0) {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void default_() {
		long dirtyFlags;
		synchronized(this) {
			// Read data then clear value.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		MainScreenCard main = this.contentBinding;
		int displayPlaceholder = 0;
		boolean actionButtonClickable;
		int visibilityPlaceholder;

		if ((dirtyFlags & 0x7L) != 0L) {
			// 0x6 means a full pass or the bit next to it; only then is mainNotNull worked out,
			// and a non-null model adds 0x10 so that the title is built below.
			long mainDirty = dirtyFlags & 0x6L;
			int mainNotNull;
			if (mainDirty != 0L) {
				if (main != null) {
					mainNotNull = 1;
				} else {
					mainNotNull = 0;
				}
				if (mainDirty != 0L) {
					if (mainNotNull != 0) {
						dirtyFlags |= 0x10L;
					} else {
						dirtyFlags |= 0x8L;
					}
				}
			} else {
				mainNotNull = 0;
			}
			MutableLiveData visible;
			if (main != null) {
				visible = main.visible;
			} else {
				visible = null;
			}
			// Slot 0 here is the slot that interface_ listens on; when there is no model, null is
			// passed.
			const_(0, visible);
			actionButtonClickable = lpt6.break_(visible != null ? (Boolean) visible.getValue() : null);
			if ((dirtyFlags & 0x7L) != 0L) {
				dirtyFlags |= actionButtonClickable ? 0x40L : 0x20L;
			}
			// Example: visible true gives a clickable, enabled card with the button disabled and
			// gone, while false gives a card that is not clickable and a button that is enabled
			// and visible.
			visibilityPlaceholder = actionButtonClickable ? View.GONE : View.VISIBLE;
			displayPlaceholder = mainNotNull;
		} else {
			actionButtonClickable = false;
			visibilityPlaceholder = 0;
		}
		String titleText;
		if ((dirtyFlags & 0x10L) != 0L) {
			TrackerType type;
			if (main != null) {
				type = main.cardType;
			} else {
				type = null;
			}
			if (type != null) {
				titleText = type.getTitle(d.getContext());
			} else {
				titleText = null;
			}
		} else {
			titleText = null;
		}
		long titleDirty = dirtyFlags & 0x6L;
		// The title survives only when 0x6 is set and the model was non-null; otherwise it is
		// null, and that null reaches the view only when 0x6 is set.
		if (titleDirty == 0L || displayPlaceholder == 0) {
			titleText = null;
		}

		if ((dirtyFlags & 0x7L) != 0L) {
			this.card.setClickable(actionButtonClickable);
			this.card.setEnabled(actionButtonClickable);
			ItemBinder.bindEnabled(this.actionButton, !actionButtonClickable);
			this.actionButton.setVisibility(visibilityPlaceholder);
		}
		if (titleDirty != 0L) {
			ViewUtils2.setTextIfChanged(this.titleText, titleText);
		}
		// 0x4 comes only from continue_, so the listener is bound on full passes and not on
		// visible changes.
		if ((dirtyFlags & 0x4L) != 0L) {
			ItemBinder.bindClick(this.actionButton, null, mClickListener);
		}
	}
}
