/*
 * Binds the watch-face colour views to a WatchFaceColorViewModel and shows the two action buttons
 * only when a colour is set and its gradient is anything other than "solid". The constructor casts
 * the views that lpt6.volatile_ returns for VIEW_ID_INDEX into the base-class fields, then
 * continue_ sets dirty bit 0x4. default_ copies and clears the dirty bits under the lock, reads
 * viewModel.color, passes it to const_ at index 0 and sets the buttons' visibility. interface_
 * routes index 0 to onChangeColor, which sets bit 0x1 so the next pass runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;
import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorGradientView;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceColorViewModel;

public final class WatchFaceColorBinding extends WatchFaceColorSheetBinding {
	// view id -> index in the bound views array
	public static final SparseIntArray VIEW_ID_INDEX;
	/**
	 * Bit 0x1 is set by onChangeColor and bit 0x4 by continue_. default_ acts on any of bits 0x1,
	 * 0x2 and 0x4, using mask 0x7.
	 */
	public long mDirtyFlags;

	static {
		VIEW_ID_INDEX = new SparseIntArray();
		// Slots 0 to 3 are not in this table, yet the constructor still reads them as the scroll
		// view, the root layout and two buttons.
		VIEW_ID_INDEX.put(R.id.dialog_main_buttons, 4);
		VIEW_ID_INDEX.put(R.id.watch_face_color_list, 5);
		VIEW_ID_INDEX.put(R.id.watch_face_color_hex, 6);
		VIEW_ID_INDEX.put(R.id.watch_face_color_copy, 7);
		VIEW_ID_INDEX.put(R.id.watch_face_color_paste, 8);
		VIEW_ID_INDEX.put(R.id.watch_face_color_black, 9);
		VIEW_ID_INDEX.put(R.id.watch_face_color_white, 10);
		VIEW_ID_INDEX.put(R.id.watch_face_color_picker, 11);
		VIEW_ID_INDEX.put(R.id.watch_face_color_brightness, 12);
		VIEW_ID_INDEX.put(R.id.watch_face_color_type, 13);
		VIEW_ID_INDEX.put(R.id.watch_face_color_type_solid, 14);
		VIEW_ID_INDEX.put(R.id.watch_face_color_type_linear_vertical, 15);
		VIEW_ID_INDEX.put(R.id.watch_face_color_type_linear_horizontal, 16);
		VIEW_ID_INDEX.put(R.id.watch_face_color_type_radial, 17);
		VIEW_ID_INDEX.put(R.id.watch_face_color_header, 18);
		VIEW_ID_INDEX.put(R.id.watch_face_color_gradient_group, 19);
		VIEW_ID_INDEX.put(R.id.watch_face_color_solid, 20);
		VIEW_ID_INDEX.put(R.id.watch_face_color_solid_group, 21);
		VIEW_ID_INDEX.put(R.id.watch_face_color_gradient_view, 22);
		VIEW_ID_INDEX.put(2131362195, 23);
		VIEW_ID_INDEX.put(2131362196, 24);
	}

	public WatchFaceColorBinding(@NonNull final View root) {
		this(root, lpt6.volatile_(root, 25, WatchFaceColorBinding.VIEW_ID_INDEX));
	}

	private WatchFaceColorBinding(final View root, @NonNull final Object[] array) {
		// Slot 4 may be null; in that case no IncludedLayoutBinding is bound and null is passed on.
		super(root, (ConstraintLayout) array[1], (array[4] != null) ? IncludedLayoutBinding.bind((View) array[4]) : null, (NestedScrollView) array[0], (ColorPickerView) array[11], (BrightnessSlideBar) array[12], (MaterialButton) array[2], (MaterialButton) array[3], (BottomSheetWatchFaceColorGradientView) array[22], (TextInputEditText) array[6], (MaterialButton) array[7], (MaterialButton) array[8], (BottomSheetWatchFaceColorView) array[9], (BottomSheetWatchFaceColorView) array[20], (BottomSheetWatchFaceColorView) array[10], (MaterialButtonToggleGroup) array[13], (Group) array[21], (MaterialButton) array[16], (MaterialButton) array[15], (MaterialButton) array[17], (MaterialButton) array[14], (Group) array[19], (RecyclerView) array[5]);
		// The flags stay at -1 until continue_ sets them to 4 at the end of construction.
		this.mDirtyFlags = -1L;
		// The tags of the four views read from slots 0 to 3 are cleared to null before class_ and
		// continue_ run.
		this.rootLayout.setTag((Object) null);
		this.scrollView.setTag((Object) null);
		this.cancelButton.setTag((Object) null);
		this.saveButton.setTag((Object) null);
		this.class_(root);
		this.continue_();
	}

	@Override
	public final void continue_() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		this.transient_();
	}

	@Override
	public final void default_() {
		long mDirtyFlags;
		synchronized (this) {
			mDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		final WatchFaceColorViewModel viewModel = this.viewModel;
		// Mask 0x7 covers bit 0x1 from a colour change, bit 0x4 from continue_, and bit 0x2, which
		// this class never sets itself.
		final long n2 = mDirtyFlags & 0x7L;
		String gradient = null;
		int visibility = 0;
		WatchFaceColor watchFaceColor;
		boolean hasColor;
		if (n2 != 0L) {
			MutableLiveData colorData;
			if (viewModel != null) {
				colorData = viewModel.color;
			}
			else {
				colorData = null;
			}
			// This is called even when colorData is null, so index 0 receives either the current
			// LiveData or null on every pass. It is the same index that interface_ routes to
			// onChangeColor.
			this.const_(0, colorData);
			if (colorData != null) {
				watchFaceColor = (WatchFaceColor) colorData.getValue();
			}
			else {
				watchFaceColor = null;
			}
			// hasColor tracks whether the LiveData holds a value, not merely whether the LiveData
			// exists. A null LiveData and an empty one both give false.
			hasColor = watchFaceColor != null;
			if (n2 != 0L) {
				if (hasColor) {
					mDirtyFlags |= 0x10L;
				}
				else {
					mDirtyFlags |= 8L;
				}
			}
		}
		else {
			watchFaceColor = null;
			hasColor = false;
		}
		boolean b;
		// Bit 0x10 is set above only when hasColor is true, so the gradient is read only for a
		// colour that is not null.
		if ((mDirtyFlags & 0x10L) != 0x0L) {
			if (watchFaceColor != null) {
				gradient = watchFaceColor.getGradient();
			}
			// A null gradient also counts as not solid, so b is true for it. Only the exact string
			// "solid" gives false.
			b = !"solid".equals(gradient);
		}
		else {
			b = false;
		}
		final long n3 = mDirtyFlags & 0x7L;
		if (n3 != 0L) {
			// For example, no colour makes b false and visibility 4 (View.INVISIBLE). A colour
			// whose gradient is "solid" also gives 4, and any other gradient keeps visibility 0
			// (View.VISIBLE).
			if (!hasColor) {
				b = false;
			}
			if (n3 != 0L) {
				mDirtyFlags |= b ? 64L : 32L;
			}
			if (!b) {
				visibility = 4;
			}
		}
		if ((mDirtyFlags & 0x7L) != 0x0L) {
			// Both buttons share one visibility value. Nothing is written when none of bits 0x1,
			// 0x2 and 0x4 was set.
			this.cancelButton.setVisibility(visibility);
			this.saveButton.setVisibility(visibility);
		}
	}

	@Override
	public final boolean interface_(final int n, final int n2, final Object o) {
		// Only index 0, the one used for the colour LiveData, is handled; every other index
		// reports no change.
		if (n == 0) {
			return this.onChangeColor((MutableLiveData) o, n2);
		}
		return false;
	}

	@Override
	public final boolean package__2() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	private boolean onChangeColor(final MutableLiveData color, final int n) {
		// Only change code 0 marks bit 0x1 dirty and returns true. Any other code returns false
		// and leaves the flags unchanged.
		if (n == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
}
