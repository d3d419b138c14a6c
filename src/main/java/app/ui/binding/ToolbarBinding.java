/*
 * Binds a layout with positive, negative and neutral buttons to a DeviceCapabilities view model.
 * setViewModel stores the model, marks bit 0x1 dirty and calls transient_. When default_ runs, it
 * reads and clears the dirty bits under the object's lock and applies the model's name, icon and
 * enabled state to the buttons. The constructor takes views by index from the array that
 * lpt6.volatile_ builds from VIEW_ID_INDEX and wraps two ViewStubs in lpt8_2. It ends with
 * continue_, which sets bit 0x4 so that the first default_ pass performs the update.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.lpt6;
import androidx.databinding.lpt8_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import text.TextViewAdapters;
import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.util2.AppUtils;

public final class ToolbarBinding extends AbstractButtonsBinding {
	// view id -> index in the bound views array
	public static final SparseIntArray VIEW_ID_INDEX;
	/**
	 * Bit 0x1 is set by setViewModel and bit 0x4 by continue_. default_ acts when either bit is
	 * present, using mask 0x5.
	 */
	public long mDirtyFlags;

	static {
		VIEW_ID_INDEX = new SparseIntArray();
		// The keys map to slots 4 to 14 of the 15-slot array. The constructor reads slots 0 to 3
		// directly, and those slots are not in this table.
		VIEW_ID_INDEX.put(2131363864, 4);
		VIEW_ID_INDEX.put(2131362039, 5);
		VIEW_ID_INDEX.put(2131362304, 6);
		VIEW_ID_INDEX.put(2131362302, 7);
		VIEW_ID_INDEX.put(2131362303, 8);
		VIEW_ID_INDEX.put(2131364254, 9);
		VIEW_ID_INDEX.put(2131363853, 10);
		VIEW_ID_INDEX.put(2131364015, 11);
		VIEW_ID_INDEX.put(2131362311, 12);
		VIEW_ID_INDEX.put(2131363084, 13);
		VIEW_ID_INDEX.put(2131361980, 14);
	}

	public ToolbarBinding(@NonNull final View root) {
		this(root, lpt6.volatile_(root, 15, ToolbarBinding.VIEW_ID_INDEX));
	}

	private ToolbarBinding(final View view, @NonNull final Object[] array) {
		super(view, new lpt8_2((ViewStub) array[14]), (MaterialTextView) array[8], (ConstraintLayout) array[12], (CoordinatorLayout) array[0], (MaterialButton) array[2], (MaterialButton) array[3], (MaterialButton) array[1], new lpt8_2((ViewStub) array[10]));
		// The flags stay at -1 until continue_ below replaces them with 4, so package__2 reports
		// pending work for the whole of construction.
		this.mDirtyFlags = -1L;
		// Slot 4 is optional. When it is present, it is passed to IncludedLayoutBinding.attach but not
		// kept.
		final Object o = array[4];
		if (o != null) {
			IncludedLayoutBinding.bind((View) o);
		}
		// Both stubs have this binding stored in finally_ before class_ and continue_ run.
		this.headerStub.finally_ = this;
		this.rootLayout.setTag((Object) null);
		this.positiveButton.setTag((Object) null);
		this.negativeButton.setTag((Object) null);
		this.neutralButton.setTag((Object) null);
		this.footerStub.finally_ = this;
		this.class_(view);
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
		final DeviceCapabilities viewModel = this.viewModel;
		// Mask 0x5 covers setViewModel's bit 0x1 and continue_'s bit 0x4. If neither bit is set,
		// the buttons are left untouched.
		final long n1 = mDirtyFlags & 0x5L;
		String text = null;
		int n = 0;
		int negativeVisibility;
		Drawable drawable;
		if (n1 != 0L) {
			int iconRes;
			String name;
			boolean enabled;
			if (viewModel != null) {
				iconRes = viewModel.getIconRes();
				name = viewModel.getName();
				enabled = viewModel.isEnabled();
			}
			else {
				// With no view model this branch still runs, with name null, iconRes 0 and enabled
				// false, so the buttons are shown as they are for a disabled model.
				name = null;
				enabled = false;
				iconRes = 0;
			}
			if (n1 != 0L) {
				long n2;
				if (enabled) {
					n2 = 80L;
				}
				else {
					n2 = 40L;
				}
				// These bits go only into the local copy, after the field has already been
				// cleared. They therefore do not carry over to the next pass.
				mDirtyFlags |= n2;
			}
			drawable = AppUtils.loadDrawable(this.d.getContext(), iconRes);
			// Resources.getString formats the string resource with name as its single argument.
			text = this.neutralButton.getResources().getString(2132017512, name);
			// For example, enabled true gives negativeVisibility 8 (View.GONE) and n 0
			// (View.VISIBLE): the positive and neutral buttons show and the negative one is
			// hidden. Enabled false swaps them, giving 0 for the negative button and 8 for the
			// other two.
			if (enabled) {
				negativeVisibility = 8;
			}
			else {
				negativeVisibility = 0;
			}
			if (!enabled) {
				n = 8;
			}
		}
		else {
			// When neither bit is set, these defaults are computed but never applied, because the
			// next check uses the same 0x5 mask.
			drawable = null;
			negativeVisibility = 0;
		}
		if ((mDirtyFlags & 0x5L) != 0L) {
			this.positiveButton.setVisibility(n);
			this.negativeButton.setVisibility(negativeVisibility);
			TextViewAdapters.setText(this.neutralButton, text);
			this.neutralButton.setVisibility(n);
			this.neutralButton.setIcon(drawable);
		}
		// headerStub.default_ and footerStub.default_ are read after the button updates and may be
		// null. Each one that is not null has extends_ called on it, whether or not the dirty mask
		// matched.
		final lpt6 header = this.headerStub.default_;
		if (header != null) {
			header.extends_();
		}
		final lpt6 footer = this.footerStub.default_;
		if (footer != null) {
			footer.extends_();
		}
	}

	@Override
	public final boolean interface_(final int n, final int n2, final Object o) {
		// This always returns false, so, unlike WatchFaceColorBinding, this class reacts to no
		// field index.
		return false;
	}

	@Override
	public final boolean package__2() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public final void setViewModel(@Nullable final DeviceCapabilities viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(30);
		this.transient_();
	}
}
