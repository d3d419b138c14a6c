/*
 * Shows a static privacy policy screen: the layout is inflated, then five text views are filled
 * from string resources parsed as HTML, and only the last one is made to react to link taps. The
 * overrides turn off the toolbar, the bottom bar and the login requirement for this screen.
 */
package hu.selronia.tibowa.ui.privacy_policy;

import android.text.Html;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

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
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_privacy_policy,
                container, false);
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        // getView() below already returns this inflated view, since onCreateView has completed
        // before this callback runs.
        initView(view, savedInstanceState, false, false);
        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_collect)).
                setText(Html.fromHtml(getString(R.string.privacy_policy_collect), Html.FROM_HTML_MODE_LEGACY));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_not_collect)).
                setText(Html.fromHtml(getString(R.string.privacy_policy_not_collect), Html.FROM_HTML_MODE_LEGACY));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_share)).
                setText(Html.fromHtml(getString(R.string.privacy_policy_share), Html.FROM_HTML_MODE_LEGACY));

        ((MaterialTextView)getView().findViewById(R.id.privacy_policy_use)).
                setText(Html.fromHtml(getString(R.string.privacy_policy_use), Html.FROM_HTML_MODE_LEGACY));


        final MaterialTextView link = ((MaterialTextView)getView().
                findViewById(R.id.privacy_policy_links));
        // FROM_HTML_MODE_LEGACY separates block-level HTML elements with blank lines.
        link.setText(Html.fromHtml(getString(R.string.privacy_policy_links), Html.FROM_HTML_MODE_LEGACY));
        // Makes the links in the text clickable
        link.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Left empty; all content is set once in onViewCreated.
     */
    @Override
    public void onFragmentHook() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
