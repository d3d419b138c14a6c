package widgets;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.main.MainMacAddressDialogFragment;

/**
 * A click listener whose kind picks what it does. 13: the watch address dialog's OK button: a
 * Bluetooth address ("AA:BB:CC:DD:EE:FF") is kept and the dialog closes with it; anything else marks
 * the field and the dialog stays open.
 */
public final class BindingListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BindingListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13: {
                MainMacAddressDialogFragment fragment = (MainMacAddressDialogFragment) owner;
                TextInputLayout inputLayout = fragment.getDialog().findViewById(R.id.input_layout);
                TextInputEditText input = fragment.getDialog().findViewById(R.id.input);
                // The previous error is cleared first, so it does not stay after a retry.
                inputLayout.setErrorEnabled(false);
                inputLayout.setError(null);
                String macAddress = input.getText().toString();
                if (macAddress.isEmpty() || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(fragment.getString(R.string.error_invalid_value));
                } else {
                    fragment.macAddress = macAddress;
                    // Set before dismiss(): onDismiss reads it.
                    fragment.cancelled = false;
                    fragment.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
