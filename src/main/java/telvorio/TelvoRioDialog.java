/*
 * Base bottom-sheet editor shared by the concrete editors. onCreateView inflates the subclass
 * layout. onViewCreated wires the title, image, buttons and sheet callback, then calls
 * setupContent so the subclass can fill its list, and onStart expands the sheet. A subclass calls
 * confirmSelection after a choice, which clears cancelOnDismiss. onDismiss then sends the target
 * fragment either getResultValue with RESULT_OK or a bare RESULT_CANCELED, using the stored
 * request code and unique id.
 */
package telvorio;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import app.device.AppContext;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.DialogShowListener;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.lang.ref.WeakReference;

public abstract class TelvoRioDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public BottomSheetBehavior behavior;
    // Stays true until a value is confirmed; decides whether dismissal reports a result or a cancel.
    public boolean cancelOnDismiss;
    public BottomSheetDismissCallback callback;
    public View closeButton;
    public View cancelButton;
    public View contentView;

    public TelvoRioDialog() {
        cancelOnDismiss = true;
    }

    /**
     * showDialog uses the same tag for every subclass, so this reports whether any editor of this
     * family is in the manager.
     */
    public static boolean isNotShowing(@NonNull FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(TelvoRioDialog.class.getSimpleName()) == null;
    }

    /**
     * Writes into the existing arguments, so call it after newInstance has set them and before
     * onViewCreated reads the key.
     */
    public final void setTitleImage(int resId) {
        getArguments().putInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE_IMAGE", resId);
    }

    /**
     * Subclasses return false to stop both the close button and confirmSelection from committing a
     * result.
     */
    public boolean canCollapse() {
        return true;
    }

    public final void showDialog(final @NonNull FragmentManager fragmentManager) {
        super.show(fragmentManager, TelvoRioDialog.class.getSimpleName());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Falls back to searching the view for the behavior; expansion only happens while the
        // fragment is still added, not being removed, and has both a view and a dialog.
        behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        if (behavior == null) behavior = UiHelper.findBottomSheetBehavior(getView());
        if (behavior != null && getView() != null && isAdded() && !isRemoving() && getDialog() != null) {
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without a target fragment nothing is reported. For example, after confirmSelection with
        // selected value "b", the target gets the stored request code, RESULT_OK and "b"; after
        // the cancel button it gets RESULT_CANCELED with only the unique id.
        if (getTargetFragment() != null) {
            if (!cancelOnDismiss) {
                Intent intent = new Intent();
                intent.putExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE", getResultValue());
                intent.putExtra("com.example.watchapp.extra.RESULT_BOTTOM_UNIQUE_ID", getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_BOTTOM_UNIQUE_ID"));
                getTargetFragment().onActivityResult(getArguments().getInt("com.example.watchapp.action.REQUEST_CODE"), Activity.RESULT_OK, intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("com.example.watchapp.extra.RESULT_BOTTOM_UNIQUE_ID", getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_BOTTOM_UNIQUE_ID"));
                getTargetFragment().onActivityResult(getArguments().getInt("com.example.watchapp.action.REQUEST_CODE"), Activity.RESULT_CANCELED, intent);
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, @Nullable final Bundle savedInstanceState) {
        // contentView must be set here because onViewCreated and every subclass's setupContent
        // look up views in it.
        contentView = inflater.inflate(getLayoutResId(), parent, false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return contentView;
    }

    @Override
    public void onDestroy() {
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        // The callback holds a weak reference back to this dialog; it is cleared and the callback
        // detached from the behavior before both are dropped.
        if (callback != null) {
            if (callback.dialogRef != null) {
                callback.dialogRef.clear();
                callback.dialogRef = null;
            }
            if (behavior != null) {
                behavior.removeBottomSheetCallback(callback);
            }
            callback = null;
        }
        behavior = null;
        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Outside taps do not close the sheet, but back and the cancel button still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setOnShowListener(new DialogShowListener(this, 1));

        behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        if (behavior == null) behavior = UiHelper.findBottomSheetBehavior(getView());
        if (behavior != null) {
            callback = new BottomSheetDismissCallback();
            callback.dialogRef = new WeakReference<>(this);
            behavior.addBottomSheetCallback(callback);
        }

        final int titleImageResId = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE_IMAGE", 0);
        AppCompatImageView titleImage = contentView.findViewById(R.id.telvoRioImage);
        // A resource id of 0 means no image, and the image view is removed from the layout.
        if (titleImageResId != 0) {
            titleImage.setImageResource(titleImageResId);
        } else {
            titleImage.setVisibility(View.GONE);
        }

        MaterialTextView title = contentView.findViewById(R.id.title_bottom_editor);
        title.setText(getArguments().getString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", null));

        closeButton = contentView.findViewById(R.id.closeActionBar);
        if (closeButton != null) closeButton.setOnClickListener(this);

        cancelButton = contentView.findViewById(R.id.cancelActionDialog);
        // Unlike the close button, the cancel button is not null-checked, so every layout needs
        // it.
        cancelButton.setOnClickListener(this);

        setupContent();

        final Bundle logBundle = new Bundle();
        logBundle.putString("screen_class", getClass().getSimpleName());
        // The screen name is the destination's display name with the package name and ":id/"
        // removed, so "pkg:id/settings" becomes "settings"; it is omitted when there is no
        // activity, controller or destination.
        if (getActivity() != null && ((MainActivity) getActivity()).navController != null && ((MainActivity) getActivity()).navController.getCurrentDestination() != null) {
            logBundle.putString("screen_name", ((MainActivity) getActivity()).navController.getCurrentDestination().getDisplayName().replace(getContext().getPackageName(), "").replace(":id/", ""));
        }
        AppContext.instance.getAnalytics().logEvent("screen_view", logBundle);
    }

    @Override
    public void onClick(final @NonNull View view) {
        final int id = view.getId();
        if (id == R.id.closeActionBar) {
            // Closing from the header keeps the current selection: cancelOnDismiss is cleared
            // first, so the dismissal reports RESULT_OK whether the sheet hides or the dialog is
            // cancelled directly.
            if (canCollapse()) {
                cancelOnDismiss = false;
                if (behavior.isHideable()) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    getDialog().cancel();
                }
            }
        } else if (id == R.id.cancelActionDialog) {
            // Leaves cancelOnDismiss unchanged, so an unconfirmed sheet reports RESULT_CANCELED.
            getDialog().cancel();
        }
    }

    public abstract void scrollToSelected();

    public abstract int getLayoutResId();

    public abstract void setupContent();

    public abstract String getResultValue();

    public final void confirmSelection() {
        // Does nothing when canCollapse is false; otherwise the flag is cleared at once, and the
        // delayed task is posted only when both the behavior and the content view exist.
        if (canCollapse()) {
            cancelOnDismiss = false;
            if (behavior != null) {
                if (contentView != null) {
                    contentView.postDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 6), getResources().getInteger(android.R.integer.config_shortAnimTime));
                }
            }
        }
    }
}
