/*
 * Shows an information dialog whose HTML message is a string resource passed as the required
 * "message" argument. onCreate parses the argument into MessageDialogFragmentArgs. onCreateDialog
 * removes the markup meant for other device models, fills in name placeholders, and builds a
 * Material dialog with a tinted warning icon and an OK button. The parsed arguments are released
 * in onDestroy.
 */
package hu.selronia.tibowa.ui.dialog;

import audio.ErrorFormatter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.device.StringDecoder;
import app.device.DialogResIds;
import app.device.DeviceCapabilities;
import app.device.AppContext;
import app.device.DeviceService;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import app.util2.AppUtils;

import app.dialog.HtmlImageGetter;
import app.dialog.NoOpClickListener;
import app.dialog.MessageDialogFragmentArgs;

import app.callbacks2.MultiHandler;

public final class InfoDialogFragment extends AppCompatDialogFragment
{
	/**
	 * Null before onCreate and after onDestroy; onCreateDialog depends on it being set.
	 */
	public MessageDialogFragmentArgs	arguments;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle args = this.requireArguments();
		MessageDialogFragmentArgs result = new MessageDialogFragmentArgs();
		// The class loader is set before the bundle is read.
		args.setClassLoader(MessageDialogFragmentArgs.class.getClassLoader());
		if( args.containsKey("message") )
		{
			int messageId = args.getInt("message");
			result.values.put("message", messageId);
		}
		else
		{
			// If this returns instead of throwing, arguments becomes null and getMessage in
			// onCreateDialog throws.
			MultiHandler.failIllegalArgument("Required argument \"message\" is missing and does not have an android:defaultValue");
			result = null;
		}
		arguments = result;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		super.onCreateDialog(savedInstanceState);

		int accentColor = UiHelper.resolveSecondaryColor(getContext());
		// If the theme does not define colorOnSurfaceVariant, this falls back to transparent; the
		// value is later used to tint the icon.
		int mutedForeground = MaterialColors.getColor(getContext(), com.google.android.material.R.attr.colorOnSurfaceVariant, Color.TRANSPARENT);

		DeviceCapabilities device = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
		HtmlImageGetter imgGetter = new HtmlImageGetter(this, accentColor);

		// A message id of 0 produces an empty message instead of a resource lookup.
		String htmlRaw = arguments.getMessage() != 0 ? getString(arguments.getMessage()) : "";
		String htmlClean = htmlRaw;

		// Process device-specific tags
		Context ctx = getContext();

		// Blocks for the current device model are kept with their tags, and blocks for every other
		// model are removed.
		for( DeviceCapabilities otherDevice : DialogResIds.MODELS )
		{
			if( otherDevice != device )
			{
				String neutralTag = otherDevice.getResourceName();

				// For a tag named band, the pattern is <band>((?!</band>).)*</band>, which matches
				// up to the nearest closing tag. Because "." does not match line breaks, blocks
				// that span lines are left untouched.
				String regex = ErrorFormatter.concat("<", neutralTag, ">((?!</", neutralTag, ">).)*</").append(neutralTag).append(">").toString();

				htmlClean = htmlClean.replaceAll(regex, "");
			}
		}

		// Placeholders are substituted after the model blocks have been removed.
		String finalHtml = htmlClean
				.replace("<app_name/>", ctx.getString(R.string.app_name))
				.replace("<device_type/>", device.toString())
				.replace("<app_official/>", StringDecoder.getOfficialName(ctx));

		Drawable warningIcon = AppUtils.loadDrawable(getActivity(), R.drawable.ic_info_warning);

		// mutate gives this drawable its own state, so the tint does not carry over to other uses
		// of the same resource.
		Drawable coloredWarningIcon = warningIcon.mutate();
		coloredWarningIcon.setTint(mutedForeground);

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());

		// On API 24 and later, legacy mode is requested explicitly. The image getter resolves any
		// img tags in the message using the accent colour.
		builder.setTitle(getString(R.string.info_dialog_title))
				.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
						? Html.fromHtml(finalHtml, Html.FROM_HTML_MODE_LEGACY, imgGetter, null)
						: Html.fromHtml(finalHtml, imgGetter, null))
				.setIcon(coloredWarningIcon)
				.setPositiveButton(android.R.string.ok,
						new NoOpClickListener(0));

		Dialog infoDialog = builder.create();
		// The dialog closes only through the OK button or back, never by a tap outside it.
		infoDialog.setCanceledOnTouchOutside(false);

		return infoDialog;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		arguments = null;
	}
}
