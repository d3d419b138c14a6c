/*
 * Asks the user to type a watch MAC address, starting from the stored "pref_mac_address" value,
 * and hands the outcome back through a navigation back stack entry's saved state. onStart installs
 * the OK click handling, which keeps the dialog open on bad input. On valid input it records the
 * address, clears cancelled and dismisses. Every dismissal ends in onDismiss, which writes either
 * the address with a true flag or a false flag, then pops the back stack.
 */
package hu.selronia.haylou.hello.ui.main;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

import unnamed.cd0;
import unnamed.n0;
import androidx.appcompat.app.AppCompatDialogFragment;

public class MainMacAddressDialogFragment extends AppCompatDialogFragment
        implements DialogInterface.OnClickListener {

    public String macAddress;
    /**
     * Starts true, so any dismissal except a valid OK, such as back or the cancel button, reports
     * a false result.
     */
    public boolean cancelled = true;

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        cancelled = true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // Cancelling goes through onCancel, which keeps cancelled true, and then through
            // onDismiss.
            dialog.cancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        View macAddressView =
                LayoutInflater.from(getContext()).inflate(2131492953, null);
        cd0 dialog = new cd0(getContext());
        String title = getString(2131886224);
        ((n0.a) dialog).a.a_9 = title;
        dialog.j(macAddressView);
        dialog.i(android.R.string.ok, null);
        dialog.h(android.R.string.cancel, this);
        TextInputEditText macAddressEditText = macAddressView.findViewById(2131296805);
        macAddressEditText.setText(((BaseActivityAbstract)getActivity()).preferences.getString("pref_mac_address", null));
        Dialog dialogAlert = dialog.a();
        // Taps outside do not close the dialog, but back still cancels it because it stays
        // cancelable.
        dialogAlert.setCanceledOnTouchOutside(false);
        dialogAlert.setCanceledOnTouchOutside(false);
        dialogAlert.setCancelable(true);
        return dialogAlert;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.setTargetFragment(null, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        NavController navController = NavHostFragment.findNavController(this);
        if (!cancelled) {
            // The address is stored before the flag. On cancel the earlier address is removed, so
            // a stale value does not travel with a false result.
            navController.getBackStackEntry(2131296883)
                    .getSavedStateHandle()
                    .set("com.example.mibandage.extra.RESULT_MAC_ADDRESS", macAddress);
            navController.getBackStackEntry(2131296883)
                    .getSavedStateHandle()
                    .set("com.example.mibandage.extra.RESULT", Boolean.TRUE);
        } else {
            navController.getBackStackEntry(2131296883)
                    .getSavedStateHandle()
                    .remove("com.example.mibandage.extra.RESULT_MAC_ADDRESS");
            navController.getBackStackEntry(2131296883)
                    .getSavedStateHandle()
                    .set("com.example.mibandage.extra.RESULT", Boolean.FALSE);
        }
        navController.popBackStack();
    }

    @Override
    public void onStart() {
        super.onStart();
        n0 alertD = (n0) getDialog();
        alertD.f(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextInputLayout macAddressInputLayout =
                        getDialog().findViewById(2131296806);
                TextInputEditText macAddressEditText =
                        getDialog().findViewById(2131296805);
                // The previous error is cleared first, so a corrected entry does not keep showing
                // it.
                macAddressInputLayout.setErrorEnabled(false);
                macAddressInputLayout.setError(null);
                String macAddress = macAddressEditText.getText().toString();
                // checkBluetoothAddress accepts only the upper-case colon form:
                // "00:11:22:AA:BB:CC" passes, while "00:11:22:aa:bb:cc" or "001122AABBCC" fails
                // and shows the error.
                boolean isValidMacAddress = BluetoothAdapter.checkBluetoothAddress(macAddress);
                if (macAddress.isEmpty() || !isValidMacAddress) {
                    macAddressInputLayout.setErrorEnabled(true);
                    macAddressInputLayout.setError(getString(2131886225));
                } else {
                    MainMacAddressDialogFragment.this.macAddress = macAddress;
                    cancelled = false;
                    MainMacAddressDialogFragment.this.dismiss();
                }
            }
        });
    }
}
