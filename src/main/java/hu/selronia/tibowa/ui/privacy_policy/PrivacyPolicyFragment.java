package hu.selronia.tibowa.ui.privacy_policy;

import com.bumptech.glide.com3_2;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

/**
 * Full-screen page: no toolbar, no bottom bar, and it does not require login.
 */
public final class PrivacyPolicyFragment extends BaseFragmentAbstract {

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_privacy_policy,
                container, false);
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        // getView() here returns the view inflated in onCreateView, so the lookups below find
        // children of the same layout as the view parameter.
        initView(view, savedInstanceState, false, false);
        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_collect)).
                setText(com3_2.class_(getString(R.string.privacy_policy_collect)));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_not_collect)).
                setText(com3_2.class_(getString(R.string.privacy_policy_not_collect)));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_share)).
                setText(com3_2.class_(getString(R.string.privacy_policy_share)));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_use)).
                setText(com3_2.class_(getString(R.string.privacy_policy_use)));


        // Only this view gets a movement method, so links in the four section texts above are
        // shown but cannot be tapped.
        final MaterialTextView link = ((MaterialTextView)getView().
                findViewById(R.id.privacy_policy_links));
        link.setText(com3_2.class_(getString(R.string.privacy_policy_links)));
        // Makes the links in the text clickable
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onFragmentHook() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
