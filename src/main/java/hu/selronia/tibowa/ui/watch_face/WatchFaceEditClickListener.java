/*
 * Handles two buttons on the watch-face resource editing page: kind 0 opens a system file picker
 * for a font file with request code 1, and any other kind asks for confirmation before removing a
 * font through a dialog.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import app.device.AppContext;
import telvorio.TelvoRioDialog;
import telvorio.TextEditorDialog;
import hu.selronia.haylou.hello.R;

public final class WatchFaceEditClickListener implements View.OnClickListener {
    public final int kind;
    public final WatchFaceEditResourceFragment fragment;

    public WatchFaceEditClickListener(WatchFaceEditResourceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                String[] mimetypes = {
                        "",
                        "application/x-font-ttf",
                };
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                try {
                    // When no app resolves ACTION_OPEN_DOCUMENT, the picker falls back to
                    // ACTION_GET_CONTENT through a chooser, keeping request code 1 so the fragment
                    // gets both results under the same code.
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 1);
                    } else {
                        Intent docIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        docIntent.addCategory(Intent.CATEGORY_OPENABLE);
                        docIntent.setType("");
                        docIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                        fragment.startActivityForResult(Intent.createChooser(docIntent, null), 1);
                    }
                } catch (ActivityNotFoundException ex) {
                    AppContext.instance.logError("WatchFaceEditResourceFragment.watchFaceEditResourceFontNewButton", ex);
                }
                break;
            default:
                // The dialog opens only when isNotShowing reports true for the parent manager, so
                // a second tap does not stack another copy; its warning icon is set before it is
                // shown.
                if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                    TelvoRioDialog dialog = TextEditorDialog.newInstance(fragment, 2, null, fragment.getString(R.string.watch_face_edit_remove_font_title), fragment.getString(R.string.watch_face_edit_remove_font_message), "");
                    dialog.setTitleImage(R.drawable.baseline_warning_24);
                    dialog.showDialog(fragment.getParentFragmentManager());
                }
                break;
        }
    }
}
