/*
 * Click handler that opens an icon list picker dialog for one of two settings screens, chosen by
 * kind. Kind 0 first checks the call-related runtime permissions and requests all of them if any
 * is missing; otherwise it offers reject-button actions, with the stored preference as the current
 * choice. Other kinds open a picker whose current choice comes from the general settings view
 * model. keys and values are passed unchanged to the dialog.
 */
package app.call.adapter;

import androidx.core.content.ContextCompat;
import android.os.Build;
import android.view.View;

import app.ui.settings2.GeneralSettingsFragment;

import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final String[] keys;
    public final AdFragment target;
    public final String[] values;

    public PermissionClickListener(AdFragment adFragment, String[] strArr, String[] strArr2, int i) {
        this.kind = i;
        this.target = adFragment;
        this.keys = strArr;
        this.values = strArr2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallSettingsFragment callSettingsFragment = (CallSettingsFragment) this.target;
                // 0 is PackageManager.PERMISSION_GRANTED. ANSWER_PHONE_CALLS exists only from API
                // 26, so older devices skip that check.
                if (ContextCompat.checkSelfPermission(callSettingsFragment.getActivity(), "android.permission.READ_CALL_LOG") == 0 && ContextCompat.checkSelfPermission(callSettingsFragment.getActivity(), "android.permission.READ_CONTACTS") == 0 && ContextCompat.checkSelfPermission(callSettingsFragment.getActivity(), "android.permission.CALL_PHONE") == 0 && (Build.VERSION.SDK_INT < 26 || ContextCompat.checkSelfPermission(callSettingsFragment.getActivity(), "android.permission.ANSWER_PHONE_CALLS") == 0)) {
                    if (TelvoRioDialog.isNotShowing(callSettingsFragment.getParentFragmentManager())) {
                        CharSequence hint = callSettingsFragment.binding.inputLayout2.getHint();
                        // REJECT is used as the current choice when the preference has no stored
                        // value.
                        TelvoRioDialog newInstance = IconListEditorDialog.newInstance(callSettingsFragment, 7, hint.toString(), new int[]{R.drawable.finish_call, R.drawable.reject, R.drawable.cancel}, this.keys, this.values, callSettingsFragment.getAdConfig().getString("pref_call_button_reject_action", "REJECT"));
                        newInstance.setTitleImage(R.drawable.reject_call);
                        newInstance.showDialog(callSettingsFragment.getParentFragmentManager());
                        return;
                    }
                    return;
                }
                // All four permissions are requested together with request code 4, and this click
                // does not open the dialog.
                callSettingsFragment.requestPermissions(new String[]{"android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS", "android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS"}, 4);
                return;
            default:
                GeneralSettingsFragment generalSettingsFragment = (GeneralSettingsFragment) this.target;
                if (TelvoRioDialog.isNotShowing(generalSettingsFragment.getParentFragmentManager())) {
                    CharSequence hint2 = generalSettingsFragment.binding.secondLayout.getHint();
                    // No icons are passed here, and the current choice is the view model's live
                    // value.
                    TelvoRioDialog newInstance2 = IconListEditorDialog.newInstance(generalSettingsFragment, 1, hint2.toString(), null, this.keys, this.values, (String) generalSettingsFragment.viewModel.unitSystem.getValue());
                    newInstance2.setTitleImage(R.drawable.ic_watch_face_language);
                    newInstance2.showDialog(generalSettingsFragment.getParentFragmentManager());
                    return;
                }
                return;
        }
    }
}
