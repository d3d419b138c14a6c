/*
 * Screen that requests a fresh privacy-consent status from the UMP library and shows the stored
 * result. onCreateView checks that the layout's required views exist and keeps five of them in
 * binding. onViewCreated wires the request button and the personalization check, then paints the
 * stored state. A tap on the request button starts an asynchronous update; its listeners either
 * call applyConsentResult, post further work, or report failures through showError. Those
 * callbacks can arrive after the view is gone and binding is nulled in onDestroyView, so the
 * listeners check the view or lifecycle before touching it.
 */
package consent2;

import app.media.ViewModelProviderImpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.widget.NestedScrollView;

import app.device.StringDecoder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import app.ads2.ViewFinder;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.ConsentManager;

import app.callbacks2.CallbackAdapter;

import app.dnd.DndClickHandler;

@SuppressWarnings("ALL")
public final class PrivacyConsentFragment extends AdFragment implements View.OnClickListener {

    /**
     * Returns the screen to a retryable state that shows the error: it hides the spinner, shows
     * the request button again, hides the obtained check and writes the message into the status
     * text. It is static and takes the fragment so that listeners can call it. It returns at once
     * unless the fragment has a view, is resumed and is not being removed, so it never reaches
     * views of a fragment that is off screen.
     */
    public static void showError(final PrivacyConsentFragment f,
                          String message) {
        if (f.getView() == null || !f.isResumed() || f.isRemoving()) return;
        f.getView().findViewById(R.id.progress).setVisibility(View.GONE);
        f.getView().findViewById(R.id.request_button).setVisibility(View.VISIBLE);
        ((AppCompatCheckedTextView) f.binding.obtainedCheck).setVisibility(View.INVISIBLE);
        ((AppCompatCheckedTextView) f.binding.statusText).setVisibility(View.VISIBLE);
        ((AppCompatCheckedTextView) f.binding.statusText).setText(message);
    }

    /**
     * Built in onCreateView from the scroll root, obtained check, request button, status text and
     * personalized check, and set to null in onDestroyView. Any code that reads it must therefore
     * run only while the view exists.
     */
    public ViewModelProviderImpl binding;

    /**
     * Passes the consent information to ConsentManager.updateConsentStatus, then ends the loading
     * state and repaints the views. Callers must make sure the view exists, because getView() and
     * binding are used without checks. The host activity must be a MainActivity, or the cast
     * throws ClassCastException. refreshConsentState runs last so the views show the preferences
     * as they stand after the update call.
     */
    public void applyConsentResult(ConsentInformation consentInformation) {
        ConsentManager.updateConsentStatus((MainActivity) requireActivity(), consentInformation);
        getView().findViewById(R.id.progress).setVisibility(View.GONE);
        getView().findViewById(R.id.request_button).setVisibility(View.VISIBLE);
        refreshConsentState();
    }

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

    /**
     * Shows the stored consent status in the views.
     */
    public void refreshConsentState() {
        // Both values are read from getSharedPrefs. Example: with nothing stored, status is
        // UNKNOWN and falls to the default branch, which hides the check and shows the
        // not-obtained text. statusNonGDPR is then PERSONALIZED, so the personalized check shows
        // as checked.
        final String status = getSharedPrefs().getString("pref_consent_status", "UNKNOWN");
        final String statusNonGDPR = getSharedPrefs().getString("pref_consent_status_non_gdpr",
                "PERSONALIZED");
        switch (status) {
            case "NOT_REQUIRED":
                ((AppCompatCheckedTextView) binding.statusText).setVisibility(View.GONE);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setVisibility(View.VISIBLE);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setText(R.string.consent_not_obtained);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setChecked(true);
                break;
            // OBTAINED and PERSONALIZED share this branch: the status text is removed and the
            // obtained check is shown checked with the limited-personalization label.
            case "OBTAINED":
            case "PERSONALIZED":

                ((AppCompatCheckedTextView) binding.statusText).setVisibility(View.GONE);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setVisibility(View.VISIBLE);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setText(R.string.obtained_by_the_limit_of_ad_personalization);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setChecked(true);
                break;
            case "UNKNOWN":
            case "REQUIRED":
            // Any other value, including UNKNOWN and REQUIRED, lands here. The obtained check
            // becomes INVISIBLE rather than GONE, so it keeps its layout space, and the status
            // text shows the not-obtained string.
            default:
                ((AppCompatCheckedTextView) binding.obtainedCheck).setVisibility(View.INVISIBLE);
                ((AppCompatCheckedTextView) binding.obtainedCheck).setChecked(false);
                ((AppCompatCheckedTextView) binding.statusText).setVisibility(View.VISIBLE);
                ((AppCompatCheckedTextView) binding.statusText).setText(R.string.consent_not_obtained);
                break;
        }

        // This switch is independent of the first one and sets only the personalized check's label
        // and checked state.
        switch (statusNonGDPR) {
            case "NON_PERSONALIZED": {
                ((AppCompatCheckedTextView) binding.personalizedCheck).setText(R.string.consent_non_personalized);
                ((AppCompatCheckedTextView) binding.personalizedCheck).setChecked(false);
                break;
            }
            case "PERSONALIZED": {
                ((AppCompatCheckedTextView) binding.personalizedCheck).setText(R.string.consent_personalized);
                ((AppCompatCheckedTextView) binding.personalizedCheck).setChecked(true);
                break;
            }
            case "UNKNOWN":
            // Reached for UNKNOWN or any unlisted value. A missing preference never reaches this
            // branch, because its default is PERSONALIZED.
            default: {
                ((AppCompatCheckedTextView) binding.personalizedCheck).setChecked(false);
                ((AppCompatCheckedTextView) binding.personalizedCheck).setText(R.string.consent_not_obtained);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the request button is handled. Before the asynchronous request, the button is made
        // INVISIBLE and the spinner shown. An invisible button takes no clicks, so no second
        // update can start until showError or applyConsentResult makes the button visible again.
        if (v.getId() == R.id.request_button) {
            // When StringDecoder.isOnline returns false, the click does nothing: no request is
            // made and no message is shown.
            if (StringDecoder.isOnline(getActivity())) {
                v.setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.progress).setVisibility(View.VISIBLE);

               // The same ConsentInformation instance goes to the success listener, which reads
               // the updated status from it.
               ConsentInformation cf = ConsentManager.createUmpConsentInformation((MainActivity)requireActivity());
                getContext();
                // The request marks the user as not under the age of consent.
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
                // The update runs asynchronously. Success goes to ConsentInfoUpdateSuccessListener
                // with this same cf, and failure goes to ConsentInfoUpdateFailureListener, which
                // shows the error message.
                cf.requestConsentInfoUpdate(
                        requireActivity(),
                        params,
                        new ConsentInfoUpdateSuccessListener(this,
                                cf),
                        new ConsentInfoUpdateFailureListener(this)
                );
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Each required child is looked up in turn, and id is set just before each lookup, so when
        // the chain stops id names the missing view. Example: if consent_card and obtained_check
        // exist but request_button does not, id is request_button when the chain exits, and the
        // error message carries its resource name.
        View root = inflater.inflate(R.layout.fragment_privacy_policy_eu_consent, container, false);
        int id = R.id.consent_card;
        MaterialCardView consentCard = (MaterialCardView) ViewFinder.findChildViewById(R.id.consent_card, root);
        if (consentCard != null) {
            id = R.id.obtained_check;
            AppCompatCheckedTextView check = (AppCompatCheckedTextView) ViewFinder.findChildViewById(R.id.obtained_check, root);
            if (check != null) {
                // The layout's root must be a NestedScrollView; otherwise this cast throws
                // ClassCastException before any missing-view message is built.
                NestedScrollView nestedScrollView = (NestedScrollView) root;
                id = R.id.request_button;
                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(R.id.request_button, root);
                if (materialButton != null) {
                    id = R.id.progress;
                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewFinder.findChildViewById(R.id.progress, root);
                    if (circularProgressIndicator != null) {
                        id = R.id.estbalished_by_billing_block;
                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildViewById(R.id.estbalished_by_billing_block, root);
                        if (materialTextView != null) {
                            id = R.id.status_text;
                            AppCompatCheckedTextView statusText = (AppCompatCheckedTextView) ViewFinder.findChildViewById(R.id.status_text, root);
                            if (statusText != null) {
                                id = R.id.consent_personalization_card;
                                MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.consent_personalization_card, root);
                                if (cardView != null) {
                                    id = R.id.consent_personalized_check;
                                    AppCompatCheckedTextView personalized = (AppCompatCheckedTextView) ViewFinder.findChildViewById(R.id.consent_personalized_check, root);
                                    if (personalized != null) {
                                        id = R.id.consent_pesonalization_content;
                                        MaterialTextView personalizedContent = (MaterialTextView) ViewFinder.findChildViewById(R.id.consent_pesonalization_content, root);
                                        if (personalizedContent != null) {
                                            // Of the nine children checked, only four are kept
                                            // alongside the root. The spinner, for example, is
                                            // found again by id through getView() whenever it is
                                            // needed.
                                            binding = new ViewModelProviderImpl(nestedScrollView,
                                                    check,
                                                    materialButton,
                                                    statusText,
                                                    personalized);
                                            return nestedScrollView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message ends with the full resource name
        // that Resources.getResourceName gives for id.
        CallbackAdapter.throwNullPointer("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
        return null;

    }

    @Override
    public void onDestroyView() {
        // Both listeners are detached before binding is nulled, so the button and check no longer
        // point at this fragment. From here on, code must check getView() before reading binding,
        // as showError and the consent listeners do.
        super.onDestroyView();
        ((MaterialButton) binding.requestButton).setOnClickListener(null);
        ((AppCompatCheckedTextView) binding.personalizedCheck).setOnClickListener(null);
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // AdFragment's setup runs first. The button and personalized check then get their
        // listeners, and the views are painted from stored preferences before any new request is
        // made.
        setupViewWithoutTransition(view, savedInstanceState);
        ((MaterialButton) binding.requestButton).setOnClickListener(this);
        ((AppCompatCheckedTextView) binding.personalizedCheck).setOnClickListener(new DndClickHandler(this, 8));
        // if we have obtained it already, then make sure to reflect what we have got
        refreshConsentState();
    }
}
