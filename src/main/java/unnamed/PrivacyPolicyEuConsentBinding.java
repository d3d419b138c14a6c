package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout privacy_policy_eu_consent (PrivacyPolicyEuConsentFragment): the button
 * that asks for the ad consent, the consent given (a check box) or the status text when there is
 * none.
 */
public class PrivacyPolicyEuConsentBinding extends ViewDataBinding {
    public final View acceptButton;
    public final CheckBox checkBox;
    public final TextView statusText;

    public PrivacyPolicyEuConsentBinding(View root) {
        super(root, 0, null);
        acceptButton = root.findViewById(R.id.acceptButton);
        checkBox = root.findViewById(R.id.checkBox);
        statusText = root.findViewById(R.id.status_text);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
