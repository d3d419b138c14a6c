/*
 * Builds a privacy disclaimer dialog whose message is the intro_privacy_disclaimer string with its
 * placeholders filled in and rendered as HTML. It has a single OK button, and the dialog cannot be
 * cancelled by touching outside it.
 */
package hu.selronia.tibowa.ui.main;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.device.StringDecoder;
import app.device.AppContext;
import app.device.DeviceService;

import android.text.Html;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.NoOpClickListener;

import hu.selronia.haylou.hello.R;

public final class WelcomeDialogFragment extends AppCompatDialogFragment {

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    // Placeholders are replaced before HTML parsing, so the inserted app name, device mode,
    // official name and watch list are parsed as HTML too.
    final String messageText = getString(R.string.intro_privacy_disclaimer)
        .replace("<app_name/>", getString(R.string.app_name))
        .replace("<device_type/>", DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)).toString())
        .replace("<app_official/>", StringDecoder.getOfficialName(getContext()))
        .replace("<watch_types/>", getString(R.string.supported_watches));

    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
            getContext(),
            com.google.android.material.R.style.ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered);

    // The OK button is given NoOpClickListener; clicking it closes the dialog through the standard
    // alert dialog behaviour.
    builder.setTitle(R.string.intro_privacy_title)
        .setMessage(Html.fromHtml(messageText, Html.FROM_HTML_MODE_LEGACY))
        .setIcon(R.drawable.ic_rule_folder)
            .setPositiveButton(android.R.string.ok, new NoOpClickListener(2));


    final Dialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);

    return alertDialog;
  }
}
