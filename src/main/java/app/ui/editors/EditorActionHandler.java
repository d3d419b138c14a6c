/*
 * Reacts to the IME Done action (actionId 6) in two fragments. Mode 0 adds a replacement in
 * TextFragment. Any other mode reads the field as a hex colour and sets it on the colour dialog's
 * picker.
 */
package app.ui.editors;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import hu.selronia.tibowa.ui.text.TextFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorDialogFragment;

public final class EditorActionHandler
		implements TextView.OnEditorActionListener {
	public final int mode;
	public final Fragment target;
	
	public EditorActionHandler(Fragment target, int mode) {
		this.mode = mode;
		this.target = target;
	}
	
	@Override
	public final boolean onEditorAction(TextView textView, int actionId,
	                                    KeyEvent event) {
		boolean handled = false;
		switch (this.mode) {
			case 0: {
				TextFragment fragment = (TextFragment) this.target;
				if (actionId == 6) {
					fragment.onAddReplacement(textView);
					handled = true;
				}
				// Returns true only for Done, so other actions keep their default handling.
				return handled;
			}
			default: {
				BottomSheetWatchFaceColorDialogFragment fragment2 =
						(BottomSheetWatchFaceColorDialogFragment) this.target;
				if (actionId == 6) {
					// The text is entered without '#', so "FF0000" becomes "#FF0000"; text that
					// Color.parseColor rejects leaves the picker unchanged.
					String raw_hex =
							textView.getText().toString();
					if (!raw_hex.isEmpty()) {
						try {
							int color =
									Color.parseColor("#" + raw_hex);
							fragment2.binding.colorPicker.setInitialColor(color);
						} catch (Exception ignored) {
						}
					}
				}
				// Always false, so the IME still runs its default Done handling.
				return false;
			}
		}
	}
}
