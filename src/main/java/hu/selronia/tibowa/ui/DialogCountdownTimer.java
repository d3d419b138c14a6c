/*
 * Drives the five-second wait shown by RewardedAdDialogFragment. Each 50 ms tick sets the progress
 * bar to the milliseconds left. At the end, the texts and bar are swapped for a spinner and the
 * AdManager held by AdsHolder is asked to create a rewarded interstitial.
 */
package hu.selronia.tibowa.ui;

import android.os.CountDownTimer;

import binding.MainLayoutBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdsHolder;

public final class DialogCountdownTimer extends CountDownTimer {
    public final RewardedAdDialogFragment fragment;

    public DialogCountdownTimer(RewardedAdDialogFragment fragment) {
        super(5000, 50);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        RewardedAdDialogFragment target = fragment;
        boolean initialized;
        // The finish step acts only if the fragment is attached, has a target, was not cancelled,
        // still shows its dialog, and the target AdFragment's ad config is not premium. Otherwise
        // the dialog stays as it is, with an empty bar.
        if (target.getContext() != null && target.getTargetFragment() != null && !target.cancelled && target.isAdded() && target.getDialog() != null && target.getDialog().isShowing() && !((AdFragment) target.getTargetFragment()).getAdConfig().isPremium()) {
            ((BaseActivityAbstract) target.requireActivity()).getClass();
            AdManager manager = AdsHolder.manager;
            initialized = manager.sdkInitialized.get();
            // If the ad SDK has not finished initializing, nothing changes. Otherwise visibility 4
            // (INVISIBLE) hides both texts and the bar, and 0 (VISIBLE) shows the spinner.
            if (initialized) {
                ((MaterialTextView) target.binding.secondaryText).setVisibility(4);
                ((MaterialTextView) target.binding.primaryText).setVisibility(4);
                ((LinearProgressIndicator) target.binding.progressBar).setVisibility(4);
                ((CircularProgressIndicator) target.binding.spinner).setVisibility(0);
                // The dialog state is checked again just before loading. If the dialog went away
                // meanwhile, setActive(false) marks the reward and closes it instead.
                if (target.getContext() == null || !target.isAdded() || target.isRemoving() || target.getDialog() == null || !target.getDialog().isShowing()) {
                    target.setActive(false);
                } else {
                    manager.createRewardedInterstitial(target, true);
                }
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        MainLayoutBinding binding = fragment.binding;
        // binding becomes null in onDestroyView, so any tick that arrives afterwards is ignored.
        if (binding != null) {
            ((LinearProgressIndicator) binding.progressBar).setProgressCompat((int) millisUntilFinished, true);
        }
    }
}
