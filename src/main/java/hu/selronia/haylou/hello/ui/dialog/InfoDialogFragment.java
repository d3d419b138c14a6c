/*
 * Shows a one-button information alert whose body is an HTML string resource chosen by the
 * required "message" argument. onCreate must run first: it reads that resource id into args.
 * onCreateDialog then removes the sections written for other device modes, fills in placeholders,
 * and renders the HTML with inline images tinted in the same color as the title icon.
 */
package hu.selronia.haylou.hello.ui.dialog;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Html;
import android.text.Spanned;

import androidx.appcompat.app.AlertController;

import app.device.AppContext;

import unnamed.AlertDialogBuilder;
import unnamed.ChannelHelper;
import app.device.DeviceCapabilities;
import app.device.DeviceSettings;
import androidx.fragment.app.DialogFragment;
import unnamed.InfoDialogFragmentArgs;
import unnamed.n0;

public final class InfoDialogFragment extends DialogFragment {

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between them, which is when
     * onCreateDialog reads it.
     */
    public InfoDialogFragmentArgs args;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = requireArguments();
        InfoDialogFragmentArgs fragmentArgs = new InfoDialogFragmentArgs();
        bundle.setClassLoader(InfoDialogFragmentArgs.class.getClassLoader());
        // A missing key fails at creation. Without this check, getInt would fall back to 0 and the
        // dialog would show an empty body.
        if (!bundle.containsKey("message")) {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        int message = bundle.getInt("message");
        fragmentArgs.arguments.put("message", message);
        this.args = fragmentArgs;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // One color tints both the inline images and the title icon.
        final int tintColor = MediaSessionCompat.Q1(getContext());
        final DeviceCapabilities deviceMode = DeviceSettings.getDeviceMode();
        Html.ImageGetter imgGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                try {
                    // Resolves the src name of an img tag to a drawable resource in the app's own
                    // package. mutate() keeps the tint off the shared cached drawable, and the
                    // bounds give the image its intrinsic size instead of zero.
                    Drawable drawable = AppCompatResources.getDrawable(
                            getContext(),
                            getResources().getIdentifier(source, "drawable", getContext().getPackageName())
                    ).mutate();
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    drawable.setTint(tintColor);
                    return drawable;
                } catch (Exception e) {
                    // Any failure, such as an unknown name resolving to id 0, is logged and null
                    // is returned instead of ending the dialog.
                    AppContext.instance.logError("InfoDialogFragment.ImageGetter() " + source, e);
                }
                return null;
            }
        };

        String message = "";
        // A resource id of 0 means there is no text, so the body stays empty.
        if (this.args.getMessage() != 0) {
            message = getString(this.args.getMessage());
        }
        Context context = getContext();
        // drop the sections meant for the other device types
        for (DeviceCapabilities mode : DeviceCapabilities.values()) {
            if (mode != deviceMode) {
                String tag = mode.name().toLowerCase();
                // The pattern matches the opening tag, any characters that don't begin the closing
                // tag, and then the closing tag. Each section is therefore cut at its first
                // closing tag. '.' does not match line breaks, so a section that spans lines is
                // kept. Tags of the current mode stay in the string and are handed to
                // Html.fromHtml.
                message = message.replaceAll("<" + tag + ">((?!</" + tag + ">).)*</" + tag + ">", "");
            }
        }
        // Fills the placeholder tags with the app name, the current device mode and the
        // official-app text.
        message = message.replaceAll("<app_name/>", context.getString(2131886171));
        message = message.replaceAll("<device_type/>", deviceMode.toString());
        message = message.replaceAll("<app_official/>", ChannelHelper.getOfficialAppText(context));

        Drawable d = AppCompatResources.getDrawable(getActivity(), 2131231003).mutate();
        d.setTint(tintColor);

        AlertDialogBuilder builder = new AlertDialogBuilder(this.getContext());
        String title = this.getString(2131886261);
        ((n0.a) builder).a.a_9 = title;
        // imgGetter is called for each img tag while parsing. No tag handler is given.
        Spanned spanned = Html.fromHtml(message, imgGetter, null);
        AlertController.b params = ((n0.a) builder).a;
        params.b_5 = spanned;
        params.a_6 = d;
        // The listener is empty: clicking OK only closes the dialog, which AlertDialog does by
        // default after a button click.
        builder.i(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        Dialog alert = builder.a();
        // Back still closes the dialog; only touches outside it are ignored.
        alert.setCanceledOnTouchOutside(false);

        return alert;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.args = null;
    }

}
