/*
 * Shows a rewarded-interstitial prompt and reports how it ended to the fragment that opened it.
 * newInstance stores request code 104, and showDialog adds the fragment under its class-name tag,
 * which isNotShowing looks up. onCreateDialog builds the dialog and its binding, and showing it
 * starts a DialogCountdownTimer through DialogShowListener. The cancelled and rewarded flags, set
 * by onCancel and setActive, decide which result onDismiss sends back. Every closing path cancels
 * the timer.
 */
package hu.selronia.tibowa.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.ads2.ViewFinder;
import binding.MainLayoutBinding;
import app.callbacks2.CallbackAdapter;
import app.device.AppContext;
import app.device.StringDecoder;
import app.util2.AppUtils;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.UiHost;

public final class RewardedAdDialogFragment extends AppCompatDialogFragment implements UiHost {

	/**
	 * Built in onCreateDialog and set to null in onDestroyView, so readers such as the countdown
	 * timer check it for null first.
	 */
	public MainLayoutBinding binding;

	/**
	 * Set by onCancel. When true, onDismiss reports RESULT_CANCELED, ahead of any reward.
	 */
	public boolean cancelled = false;

	/**
	 * Set by setActive(false). When true and the dialog was not cancelled, onDismiss reports
	 * RESULT_FIRST_USER.
	 */
	public boolean rewarded = false;

	/**
	 * Created and started when the dialog is shown. Every closing callback cancels it and sets it
	 * to null so it cannot finish against a closed dialog.
	 */
	public DialogCountdownTimer timer;

	@Override
    public final MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

	@Override
	public final void setActive(boolean active) {
        // Passing true dismisses without marking a reward, so onDismiss reports RESULT_OK. Passing
        // false marks the reward first, then dismisses only if the dialog is still showing, and
        // logs any failure under the tag plus ".onAdRewarded". dismissAllowingStateLoss lets
        // either path run after the host's state was saved.
        if (active) {
            dismissAllowingStateLoss();
        } else {
            rewarded = true;
            if (getDialog()!=null && getDialog().isShowing()) try {
                dismissAllowingStateLoss();
            } catch (Exception e) {
                AppContext.INSTANCE.logError(getTag() + ".onAdRewarded", e);
            }
        }
    }

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		super.onCancel(dialogInterface);
		// Cancelling comes from back presses or the Cancel button. Dialog.cancel runs its cancel
		// listener before the dismiss, so the flag is set before onDismiss picks the result.
		cancelled=true;
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		NavHostFragment.findNavController(this);
		View view = LayoutInflater.from(getContext())
				.inflate(R.layout.ad_rewarded_interstitial, null, false);
		// id is updated before each lookup, so if a view is missing, id still holds that view's ID
		// for the error below.
		int id = R.id.primary_text;
		MaterialTextView primaryText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
		if (primaryText != null) {
			id = R.id.secondary_text;
			MaterialTextView secondaryText = (MaterialTextView) ViewFinder.findChildViewById(id, view);
			if (secondaryText != null) {
				id = R.id.progress_bar;
				ProgressBar progressBar = (LinearProgressIndicator) ViewFinder.findChildViewById(id, view);
				if (progressBar != null) {
					id = R.id.spinner;
					CircularProgressIndicator spinner = (CircularProgressIndicator) ViewFinder.findChildViewById(id, view);
					if (spinner != null) {
						ConstraintLayout constraintLayout = (ConstraintLayout) view;
						binding = new MainLayoutBinding(constraintLayout, primaryText,
								secondaryText, progressBar, spinner, 10);
						// The maximum and the starting progress are both 5000, matching the
						// timer's 5000 ms, so the remaining milliseconds from each tick empty the
						// bar from full.
						progressBar.setMax(5000);
						((LinearProgressIndicator) binding.progressBar).setProgress(5000);

						MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
						// The title and message are string resources looked up by name in the
						// app's package at runtime, not by generated ID.
						builder.setTitle(
								getResources().getIdentifier(
								StringDecoder.decodeString(new byte[]{}, ""),
								"string",getContext().getPackageName()))
								.setMessage(getResources().getIdentifier(
								StringDecoder.decodeString(new byte[]{}, ""),
								"string",getContext().getPackageName()))
								.setView((ConstraintLayout) binding.root)
								.setIcon(AppUtils.loadDrawable(getContext(), R.drawable.m_vec_af))
								.setNegativeButton(android.R.string.cancel, new DialogClickListener(0));
						Dialog dialog = builder.create();
						// Outside touches cannot close the dialog, but back and Cancel still
						// cancel it, which is what sets the cancelled flag.
						dialog.setCanceledOnTouchOutside(false);
						this.setCancelable(true);
						dialog.setOnShowListener(new DialogShowListener(this, 0));
						Window dialogWindow = dialog.getWindow();
						dialogWindow.setWindowAnimations(R.style.DialogAnimation_SlideIn);
						return dialog;
					}
				}
			}
		}

		// Reached only when one of the four views is missing. The message names that view by its
		// resource name.
		CallbackAdapter.throwNullPointer("Missing required view with ID: "
				+ view.getResources().getResourceName(id));
		return null;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// The timer is stopped with the view because its ticks write to the binding that is
		// cleared next.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
        binding=null;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// The result goes to the target fragment with the request code newInstance stored in the
		// arguments, so a fragment created without those arguments fails here. Cancel wins over
		// reward. A close that was neither cancelled nor rewarded, such as setActive(true),
		// reports RESULT_OK.
		if (getTargetFragment() != null) {
			if (cancelled) {
				getTargetFragment().onActivityResult(getArguments()
						.getInt("com.example.app.action.REQUEST_CODE"), Activity.RESULT_CANCELED, null);
			} else if (rewarded) {
				getTargetFragment().onActivityResult(getArguments()
								.getInt("com.example.app.action.REQUEST_CODE"),
						Activity.RESULT_FIRST_USER, null);
			} else {
				getTargetFragment().onActivityResult(getArguments()
								.getInt("com.example.app.action.REQUEST_CODE"),
						Activity.RESULT_OK, null);
			}
		}
		super.onDismiss(dialog);
	}

	public final void showDialog(FragmentManager fragmentManager) {
        // The class simple name is the tag, the same one isNotShowing searches for.
        super.show(fragmentManager, RewardedAdDialogFragment.class.getSimpleName());
	}

	public static boolean isNotShowing(FragmentManager fragmentManager) {
		Fragment fragment = fragmentManager.findFragmentByTag(RewardedAdDialogFragment.class.getSimpleName());
		// True when no fragment is registered under this dialog's tag in the given manager.
		return fragment == null;
	}

    public static RewardedAdDialogFragment newInstance(Fragment targetFragment) {
        RewardedAdDialogFragment fragmentInstance = new RewardedAdDialogFragment();
        Bundle bundle = new Bundle();
        // The code 104 is stored both in the arguments, which onDismiss reads back, and as the
        // target request code.
        bundle.putInt("com.example.app.action.REQUEST_CODE", 104);
        fragmentInstance.setArguments(bundle);
        fragmentInstance.setTargetFragment(targetFragment, 104);
        return fragmentInstance;
    }
}
