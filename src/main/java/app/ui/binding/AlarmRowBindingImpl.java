/*
 * Binds an alarm row card (seven day toggles, an icon, a subtitle and a title) to an AlarmEntity
 * and a progress value. The constructor lets volatile_ fill a 13-slot array, passes the kept views
 * to the base by index, clears their tags, then calls class_ and continue_. Changes are recorded
 * as bits in mDirtyFlags under a lock: continue_ sets 0x4 and setProgress sets 0x1. default_ takes
 * and clears those bits in one step before it applies them to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.lpt6;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;

public final class AlarmRowBindingImpl extends AlarmRowBinding {

	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// These ids take slots 10 to 12; only slot 12 reaches the base, while slots 10 and 11 are
		// cast to a button and a barrier and then dropped.
		sViewsWithIds.put(R.id.rowDivider, 10);
		sViewsWithIds.put(R.id.rowHeader, 11);
		sViewsWithIds.put(R.id.alarm_title, 12);
	}

	public long mDirtyFlags = -1L;

	public AlarmRowBindingImpl(View root) {
		this(root, volatile_(root, 13, sViewsWithIds));
	}

	private AlarmRowBindingImpl(View root, Object[] bindings) {
		super(root,
				(AppCompatImageView) bindings[1],
				(ToggleButton) bindings[3],
				(ToggleButton) bindings[4],
				(ToggleButton) bindings[5],
				(ToggleButton) bindings[6],
				(ToggleButton) bindings[7],
				(ToggleButton) bindings[8],
				(ToggleButton) bindings[9],
				(MaterialTextView) bindings[12],
				(MaterialCardView) bindings[0],
				(MaterialTextView) bindings[2]);
		// Mapped views that the binding does not keep
		MaterialButton button = (MaterialButton) bindings[10];
		Barrier barrier = (Barrier) bindings[11];
		this.iconView.setTag(null);
		this.mondayToggle.setTag(null);
		this.tuesdayToggle.setTag(null);
		this.wednesdayToggle.setTag(null);
		this.thursdayToggle.setTag(null);
		this.fridayToggle.setTag(null);
		this.saturdayToggle.setTag(null);
		this.sundayToggle.setTag(null);
		this.cardView.setTag(null);
		this.subtitleText.setTag(null);
		class_(root);
		continue_();
	}

	@Override
	public final void continue_() {
		synchronized (this) {
			// Assigns rather than ORs, so a pending bit is replaced by 0x4, which alone satisfies
			// both the 0x7 and 0x6 masks in default_.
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
	public final void default_() {
		long dirtyFlags;
		synchronized(this) {
			// Read data then clear value.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		float toggleAlpha = this.progress;
		AlarmEntity preferences = this.preferences;
		boolean preferencesIsEnabled = false;

		// 0x7 covers progress (0x1), 0x2 and the full pass (0x4); 0x2 is set nowhere in this
		// class, and a null preferences leaves the enabled flag false.
		if ((dirtyFlags & 0x7L) != 0L) {

			if (preferences != null) {
				preferencesIsEnabled = preferences.isEnabled();
			}
			if ((dirtyFlags & 0x7L) != 0L) {
				if (preferencesIsEnabled) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
		}
		// Enabled toggles are fully opaque, otherwise the progress value is used.
		if ((dirtyFlags & 0x7L) != 0L) {
			if (preferencesIsEnabled) {
				toggleAlpha = 1f;
			}
		} else {
			// The 0f is never applied, because the alpha block below tests the same mask. Example:
			// setProgress(0.5f) alone sets 0x1, so a disabled alarm's toggles get alpha 0.5 while
			// the 0x6 block for the icon and subtitle is skipped.
			toggleAlpha = 0f;
		}
		if ((dirtyFlags & 0x6L) != 0L) {
				this.iconView.setEnabled(preferencesIsEnabled);
				this.subtitleText.setEnabled(preferencesIsEnabled);
		}
		if ((dirtyFlags & 0x7L) != 0L) {

			if (lpt6.l >= 11) {
					this.mondayToggle.setAlpha(toggleAlpha);
					this.tuesdayToggle.setAlpha(toggleAlpha);
					this.wednesdayToggle.setAlpha(toggleAlpha);
					this.thursdayToggle.setAlpha(toggleAlpha);
					this.fridayToggle.setAlpha(toggleAlpha);
					this.saturdayToggle.setAlpha(toggleAlpha);
					this.sundayToggle.setAlpha(toggleAlpha);
			}
		}
	}

	@Override
	public final void setProgress(float progress) {
		this.progress = progress;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// The bit is set before the notification and before transient_, so the next default_ pass
		// sees the new progress.
		notifyPropertyChanged(6);
		transient_();
	}

	@Override
	public final boolean interface_(int localFieldId, int fieldId, Object object) {
		// No observed field exists, so field change reports never mark this binding dirty.
		return false;
	}
}
