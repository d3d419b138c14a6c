/*
 * Builds a welcome dialog. Every "<app_name/>" tag in the message string is replaced by the app
 * name, and the result is parsed as HTML with flag 0 (legacy mode). The dialog has a title, an
 * icon and one OK button, and touches outside do not close it.
 */
package hu.selronia.haylou.hello.ui.main;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.text.Html;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;

import androidx.appcompat.app.AlertController;

import unnamed.cd0;
import unnamed.n0;
import androidx.appcompat.app.AppCompatDialogFragment;

public final class WelcomeDialogFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        Drawable icon = AppCompatResources.getDrawable(getContext(), 2131230996);
        cd0 dialog = new cd0(getContext());
        // replaceAll treats the tag as a regex, but it contains no special characters, so it
        // matches literally.
        String rawMessage = getString(2131886234).replaceAll("<app_name/>",
                getString(2131886171));
        ((n0.a) dialog).a.a_9 = getString(2131886235);
        Spanned message = Html.fromHtml(rawMessage, 0);
        AlertController.b params = ((n0.a) dialog).a;
        params.b_5 = message;
        params.a_6 = icon;
        dialog.i(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        Dialog dialogAlert = dialog.a();
        dialogAlert.setCanceledOnTouchOutside(false);
        return dialogAlert;
    }
}
