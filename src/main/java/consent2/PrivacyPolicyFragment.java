/*
 * Privacy policy screen that inflates its layout and, once the view exists, fills seven text views
 * with string resources rendered as HTML. Only the head4 title view gets a movement method. It
 * comes from one RequestType instance kept in a static field and reused by every instance of this
 * fragment, and it handles touch and key navigation over that text.
 */
package consent2;

import text.RequestType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;

@SuppressWarnings("AccessStaticViaInstance")
public final class PrivacyPolicyFragment extends AdFragment {

    /**
     * All three AdFragment hooks return false for this screen.
     */
    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    @Override
    public boolean isNativeEnabled() {
        return false;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each heading's title string goes to its *_content view and its body string to its
        // *_noncontent view. FROM_HTML_MODE_LEGACY renders the markup held in those strings, and
        // this Html.fromHtml overload needs API level 24 or later.
        setupViewWithoutTransition(view, savedInstanceState);
        ((MaterialTextView) getView().findViewById(R.id.head1_content)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_1_title), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head1_noncontent)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_1_content), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head2_content)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_2_title), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head2_noncontent)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_2_content), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head3_content)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_3_title), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head3_noncontent)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_3_content), android.text.Html.FROM_HTML_MODE_LEGACY));
        ((MaterialTextView) getView().findViewById(R.id.head4_noncontent)).setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_4_content), android.text.Html.FROM_HTML_MODE_LEGACY));
        TextView linkText = (MaterialTextView) getView().findViewById(R.id.head4_content);
        linkText.setText(android.text.Html.fromHtml(getString(R.string.privacy_policy_head_4_title), android.text.Html.FROM_HTML_MODE_LEGACY));
        // Shared movement method instance, created on first use
        if (RequestType.instance == null) {
            RequestType.instance = new RequestType();
        }
        linkText.setMovementMethod(RequestType.instance);
    }


}
