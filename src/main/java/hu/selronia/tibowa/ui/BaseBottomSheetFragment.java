/*
 * Base for bottom-sheet dialogs that have a primary and a secondary action button. setupView wires
 * the dialog, the title, both buttons and a screen-view analytics event. onStart forces the sheet
 * fully expanded, and onClick routes the two buttons. Subclasses decide through canDismiss whether
 * the primary button may close the sheet. The behavior and listener fields are filled in
 * setupView, behavior is fetched again in onStart, and both are cleared in onDestroy.
 */
package hu.selronia.tibowa.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.device.AppContext;
import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.UiHelper;

public abstract class BaseBottomSheetFragment
        extends BottomSheetDialogFragment
        implements View.OnClickListener {

    public ApplicationViewModel listener;

    public BottomSheetBehavior<?> behavior;

    public BaseBottomSheetFragment() {
    }

    /**
     * Calls the framework onViewCreated itself. getDialog must already return a BottomSheetDialog
     * at this point, or the cast throws.
     */
    public final void setupView(View view, final Bundle savedInstanceState, ApplicationViewModel listener) {
        super.onViewCreated(view, savedInstanceState);

        this.listener = listener;

        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        this.behavior = ((BottomSheetDialog) getDialog()).getBehavior();

        // When the dialog exposes no behavior, UiHelper looks it up from the fragment's view
        // instead.
        if (this.behavior == null) {
             this.behavior = UiHelper.findBottomSheetBehavior(getView());
        }

        ((MaterialTextView) view.findViewById(R.id.dialog_main_buttons).findViewById(R.id.dialog_main_title))
                .setText(R.string.bottom_sheet_pull_indicator_content_description);
        view.findViewById(R.id.primary_action_btn).setOnClickListener(this);
        view.findViewById(R.id.secondary_action_btn).setOnClickListener(this);

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this.getClass().getSimpleName());

        // The screen name is added only when the host has a nav controller with a current
        // destination. Otherwise the screen-view event is still logged, with just SCREEN_CLASS.
        if (getActivity() != null && ((MainActivity) getActivity()).navController != null && ((MainActivity) getActivity()).navController.getCurrentDestination() != null) {

            // The package name is stripped from the destination's display name. For example, a
            // name of the form <package>:id/home is logged as :id/home.
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, ((MainActivity) getActivity()).navController
                .getCurrentDestination().getDisplayName().replace(getContext().getPackageName(), "").replace("", ""));
        }

        AppContext.instance.getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public abstract boolean canDismiss();

    @Override
    public final void onClick(final View v) {

        int id = v.getId();

        // The primary button closes the sheet only when canDismiss returns true. The secondary
        // button always cancels the dialog, which runs its cancel listener before dismissing.
        if (id == R.id.primary_action_btn) {
             if (canDismiss()) {
                 this.dismiss();
             }
        } else if (id == R.id.secondary_action_btn) {
            this.getDialog().cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dropping both references means the fragment no longer keeps the behavior or the listener
        // reachable.
        behavior = null;
        listener = null;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The behavior is fetched on every start rather than reusing the value from setupView,
        // with the same UiHelper fallback.
        behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        if (this.behavior == null) {
            this.behavior = UiHelper.findBottomSheetBehavior(getView());
        }

        // Expansion is applied only while the fragment is attached, not being removed, and has
        // both a view and a dialog. With skipCollapsed and hideable both true, dragging the sheet
        // down hides it instead of stopping half-open.
        if (this.behavior != null && getView() != null && isAdded() && !isRemoving() && getDialog() != null) {

            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // setupView runs from onViewCreated, before this callback, so the listener is already set
        // by now. A null savedInstanceState means the view is fresh rather than restored, and only
        // then is refresh called.
        if (listener != null && savedInstanceState == null) {
            listener.refresh();
        }
    }
}
