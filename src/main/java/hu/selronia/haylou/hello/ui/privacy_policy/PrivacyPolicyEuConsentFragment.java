/*
 * Shows the EU ad consent status saved under "pref_consent_status" and lets the user renew it
 * through the Google consent SDK. A click on the accept button, if
 * ChannelHelper.checkNetworkConnection passes, swaps the button for a progress bar and requests a
 * consent info update. The listener field then builds, loads and shows a consent form. Closing the
 * form stores the new status in the SDK and in preferences, restores the button and redraws the
 * view. Either error path restores the button and shows the error text. The binding, the form and
 * the listener are shared fields that onDestroy clears.
 */
package hu.selronia.haylou.hello.ui.privacy_policy;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

import unnamed.ChannelHelper;
import unnamed.PrivacyPolicyEuConsentBinding;

public final class PrivacyPolicyEuConsentFragment extends BaseFragmentAbstract implements View.OnClickListener {

    public PrivacyPolicyEuConsentBinding binding;

    @Override
    public boolean x() { return false; }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    public ConsentForm consentForm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.privacy_policy_eu_consent, container, false);
        // The binding is made from the view that was just inflated rather than by inflating again,
        // so view and binding share the same widgets.
        binding = (PrivacyPolicyEuConsentBinding) ViewDataBinding.throws_(view, R.layout.privacy_policy_eu_consent, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        consentForm = null;
        consentInfoUpdateListener = null;
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.acceptButton.setOnClickListener(this);
        updateConsentView();
    }

    /**
     * Redraws the status area from preferences, so it can be called again after the preference
     * changes, as the form-closed callback does.
     */
    public final void updateConsentView() {
        // A missing key falls back to UNKNOWN, but a stored string that is not a ConsentStatus
        // constant name makes valueOf throw IllegalArgumentException.
        final ConsentStatus status = ConsentStatus.valueOf(getPreferences().getString("pref_consent_status", ConsentStatus.UNKNOWN.name()));
        switch (status) {
            case UNKNOWN:
                // INVISIBLE keeps the checkbox's space in the layout, while the other two cases
                // use GONE to remove the status text.
                binding.checkBox.setVisibility(View.INVISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(getString(R.string.consent_status_unknown_string));
                break;
            case NON_PERSONALIZED:
                binding.statusText.setVisibility(View.GONE);
                binding.checkBox.setVisibility(View.VISIBLE);
                binding.checkBox.setText(getString(R.string.consent_status_non_personal_string));
                // The checkbox only displays the state: unchecked for non-personalized ads and
                // checked for personalized ones.
                binding.checkBox.setChecked(false);
                break;
            case PERSONALIZED:
                binding.statusText.setVisibility(View.GONE);
                binding.checkBox.setVisibility(View.VISIBLE);
                binding.checkBox.setText(getString(R.string.consent_status_personal_string));
                binding.checkBox.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Other views are ignored, and nothing happens unless the network check returns true.
        if (v.getId() == R.id.acceptButton && ChannelHelper.checkNetworkConnection(getActivity(), true)) {
            // Hiding the button blocks repeat clicks while a request is running; the close and
            // error callbacks make it visible again.
            v.setVisibility(View.INVISIBLE);
            getView().findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

            ConsentInformation consentInformation = ConsentInformation.getInstance(getActivity());
            String[] publisherIds = {""};
            // Only logs: a test device gets a notice, any other device gets its hashed id so it
            // can be registered as a test device.
            if (consentInformation.isTestDevice()) {
                Log.i("ConsentInformation", "This request is sent from a test device.");
            } else {
                String deviceId = consentInformation.getHashedDeviceId(getActivity());
                Log.i("ConsentInformation", "Use ConsentInformation.getInstance(context).addTestDevice(\"" + deviceId + "\") to get test ads on this device.");
            }
            // The outcome arrives in consentInfoUpdateListener, which the field initializer has
            // already set by the time any click can happen.
            consentInformation.requestConsentInfoUpdate(publisherIds, consentInfoUpdateListener);
        }
    }

    /**
     * Holds the whole chain: status update, then form build and load, then show, then the close or
     * error handling.
     */
    public ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
        @Override
        public void onConsentInfoUpdated(ConsentStatus consentStatus) {
            // A screen left while the request ran has no activity to build the form with.
            if (getActivity() == null) {
                return;
            }
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("");
            } catch (MalformedURLException e) {
                // An empty URL is rejected, so privacyUrl stays null.
            }
            // privacyUrl may be null here, because the empty string above is rejected by the URL
            // constructor.
            ConsentForm.Builder builder = new ConsentForm.Builder(getActivity(), privacyUrl)
                    .withListener(
                            new ConsentFormListener() {
                                @Override
                                public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userRequestedPersonalizedAd) {
                                    // Consent form was closed.
                                    ConsentInformation.getInstance(getActivity()).setConsentStatus(
                                            consentStatus, "programmatic");

                                    // The SDK status is already saved at this point, so only
                                    // preference and UI work is skipped when the fragment has no
                                    // view, is not resumed, or is being removed.
                                    if (getView() == null || !isResumed() || isRemoving()) {
                                        return;
                                    }

                                    if (getPreferences() != null) {
                                        // The write has to come before updateConsentView below,
                                        // which reads this same key back to redraw the status.
                                        getPreferences().edit().putString("pref_consent_status", consentStatus.name()).commit();
                                    }
                                    getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                                    getView().findViewById(R.id.acceptButton).setVisibility(View.VISIBLE);

                                    updateConsentView();

                                    // Records which status was chosen as a select_content event,
                                    // using the status name as item_id.
                                    Bundle params = new Bundle();
                                    params.putString("item_id", consentStatus.toString());
                                    params.putString("content_type", "privacy_policy.eu_consent");
                                    AppContext.instance.logEvent("select_content", params);
                                }

                                @Override
                                public void onConsentFormError(String errorDescription) {
                                    // The UI is reset only while the view is alive, but the error
                                    // is logged in every case.
                                    if (getView() != null && isResumed() && !isRemoving()) {
                                        getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                                        getView().findViewById(R.id.acceptButton).setVisibility(View.VISIBLE);

                                        // Inform the user that consent form loading failed.
                                        binding.checkBox.setVisibility(View.INVISIBLE);
                                        binding.statusText.setVisibility(View.VISIBLE);
                                        binding.statusText.setText(errorDescription);
                                    }

                                    // The description is wrapped in an IllegalArgumentException so
                                    // the log carries a throwable as well as the message.
                                    AppContext.instance.logError("PrivacyPolicyEuConsentFragment.onConsentFormError() errorDescription: " + errorDescription, new IllegalArgumentException(errorDescription));
                                }

                                @Override
                                public void onConsentFormLoaded() {
                                    // consentForm is assigned before load() is called, so it is
                                    // non-null here unless onDestroy has already cleared it.
                                    if (consentForm != null && isResumed() && !isRemoving()) {
                                        // Consent form loaded successfully.
                                        consentForm.show();
                                    }
                                }

                                @Override
                                public void onConsentFormOpened() {
                                }
                            });

            // Offering both options lets the form return either PERSONALIZED or NON_PERSONALIZED
            // to onConsentFormClosed.
            builder.withPersonalizedAdsOption();
            builder.withNonPersonalizedAdsOption();
            consentForm = builder.build();
            // Loading runs in the background and ends in onConsentFormLoaded or
            // onConsentFormError.
            consentForm.load();
        }

        @Override
        public void onFailedToUpdateConsentInfo(String errorDescription) {
            // Uses the same guard and reset as the form error path, so the button comes back after
            // a failed status request.
            if (getView() != null && isResumed() && !isRemoving()) {
                getView().findViewById(R.id.progressBar).setVisibility(View.GONE);
                getView().findViewById(R.id.acceptButton).setVisibility(View.VISIBLE);

                // Inform the user that loading consent status failed.
                binding.checkBox.setVisibility(View.INVISIBLE);
                binding.statusText.setVisibility(View.VISIBLE);
                binding.statusText.setText(errorDescription);
            }

            // Unlike the form error path, this passes no throwable, and the message reuses the
            // onConsentFormError prefix.
            AppContext.instance.logError("PrivacyPolicyEuConsentFragment.onConsentFormError() errorDescription: " + errorDescription, null);
        }
    };
}
