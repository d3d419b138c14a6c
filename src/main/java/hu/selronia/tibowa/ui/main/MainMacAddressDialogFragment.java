/*
 * Shows a dialog for typing a MAC address, pre-filled from the stored device settings, and reports
 * the outcome on the nav graph entry that MainDiscoverBottomSheetFragment observes. Cancel, back
 * or an explicit cancel all go through onCancel and leave cancelled true; onDismiss then either
 * publishes macAddress with RESULT true or removes it and sets RESULT false. After publishing it
 * navigates up, pops the back stack, or finishes the activity when neither is possible.
 */
package hu.selronia.tibowa.ui.main;

import androidx.navigation.NavController;

import widgets.BindingListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.navigation.fragment.NavHostFragment;

import app.device.ByteArrayUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import hu.selronia.haylou.hello.R;

/**
 * Open this dialog from {@link MainDiscoverBottomSheetFragment} to enter a MAC address manually.
 */
public class MainMacAddressDialogFragment extends AppCompatDialogFragment
    implements DialogInterface.OnClickListener {

  public String macAddress;
  /**
   * Only a false value makes onDismiss publish macAddress; onCancel forces it back to true.
   */
  public boolean cancelled = true;

  @Override
  public Dialog onCreateDialog(final Bundle savedInstanceState) {
    super.onCreateDialog(savedInstanceState);

    final View root =
            LayoutInflater.from(getContext()).inflate(R.layout.fragment_main_discover_mac_address_dialog, null);

    final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
    builder.setTitle(getString(R.string.action_mac_address))
        .setView(root)
        // Click is handled by the listener set in onStart().
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel, this);

    final TextInputEditText macInput = root.findViewById(R.id.input);

    // Pre-fills the field with the MAC address stored in settings.
    macInput.setText(ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac);

    final Dialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCanceledOnTouchOutside(false);

    // Back still cancels, which routes through onCancel and reports RESULT false.
    dialog.setCancelable(true);

    return dialog;
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // Only the negative button is routed here; cancel() triggers onCancel and then dismissal.
    switch (which) {
      case DialogInterface.BUTTON_NEGATIVE:
        dialog.cancel();
        break;
    }
  }

  @Override
  public void onStart() {
    // The dialog is shown by super.onStart, so its positive button exists; replacing that button's
    // click listener removes the builder's automatic dismiss, leaving closing to BindingListener.
    super.onStart();

    ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new BindingListener(this, 13));
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    cancelled = true;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    final NavController navController = NavHostFragment.findNavController(this);

    if (!cancelled) {
      navController.getBackStackEntry(R.id.nav_graph).getSavedStateHandle()
              .set("hu.selronia.tibowa.extra.RESULT_MAC_ADDRESS", macAddress);
      navController.getBackStackEntry(R.id.nav_graph).getSavedStateHandle()
              .set("hu.selronia.tibowa.extra.RESULT", true);
    } else {
      navController.getBackStackEntry(R.id.nav_graph).getSavedStateHandle()
              .remove("hu.selronia.tibowa.extra.RESULT_MAC_ADDRESS");
      navController.getBackStackEntry(R.id.nav_graph).getSavedStateHandle()
              .set("hu.selronia.tibowa.extra.RESULT", false);
    }

    // Each fallback runs only if the previous one did nothing, so the dialog never leaves the user
    // on an empty destination.
    if (!navController.navigateUp() && !navController.popBackStack()) {
      requireActivity().finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the target fragment link when the fragment is destroyed.
    setTargetFragment(null, 0);
  }
}
