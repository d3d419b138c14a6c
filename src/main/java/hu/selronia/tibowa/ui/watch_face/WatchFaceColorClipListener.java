/*
 * Copies and pastes colour text for the colour bottom sheet. Kind 0 puts the hex input's text on
 * the clipboard as plain text. Any other kind reads the first clip item, parses it as a colour and
 * sets it as the picker's initial colour.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.View;
import hu.selronia.haylou.hello.R;

public final class WatchFaceColorClipListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetWatchFaceColorDialogFragment fragment;
    public final ClipboardManager clipboard;

    public WatchFaceColorClipListener(BottomSheetWatchFaceColorDialogFragment fragment, ClipboardManager clipboard, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.clipboard = clipboard;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BottomSheetWatchFaceColorDialogFragment fragment = this.fragment;
                final ClipData data = ClipData.newPlainText(fragment.getString(R.string.watch_face_color_clip_label), fragment.binding.hexInput.getText().toString());
                this.clipboard.setPrimaryClip(data);
                break;
            }
            default: {
                BottomSheetWatchFaceColorDialogFragment fragment = this.fragment;
                ClipboardManager clipboard = this.clipboard;
                // Both checks are needed before getItemAt(0), so an empty clipboard or an empty
                // clip leaves the picker unchanged.
                if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                    try {
                        // A '#' is put in front, so clip text "FF8800" becomes "#FF8800". Text
                        // that already starts with '#' becomes "##…", and parseColor then throws;
                        // that exception is ignored, so the picker keeps its current colour.
                        int val = Color.parseColor("#" + clipboard.getPrimaryClip().getItemAt(0).coerceToText(fragment.getContext()));
                        fragment.binding.colorPicker.setInitialColor(val);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
        }
    }
}
