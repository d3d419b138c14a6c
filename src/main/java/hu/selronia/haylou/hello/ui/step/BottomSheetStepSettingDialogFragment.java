/*
 * Bottom sheet that edits the default daily step goal. On open it expands fully and fills the text
 * field with the goal stored in the app preferences. Save accepts only a positive integer. When
 * the value differs from the stored goal, it writes the preference and sets
 * "step_setting_goal_value_changed" on the previous back stack entry's SavedStateHandle for the
 * screen below to read. Every accepted save then starts MiBandIntentService with the SET_GOAL
 * action and dismisses. Cancel cancels the dialog.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.DialogInterface;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.util.Objects;

import unnamed.BottomSheetStepSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetStepSettingDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener{

    public BottomSheetStepSettingBinding binding;
    public BottomSheetBehavior behavior;
    /** The step goals as AppPreferences.getStepSettings reads them. */
    public androidx.collection.ArrayMap stepSettings;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetStepSettingBinding.inflate(inflater,container,false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // A tap outside the sheet or the back button cancels the dialog.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);


        try {
            // BottomSheetBehavior.from throws when the parent's layout params carry no bottom
            // sheet behavior. In that case the behavior is searched for through UiHelper instead.
            // If neither finds one, behavior stays null and the sheet is left as it opens.
            behavior = BottomSheetBehavior.from((View) getView().getParent());
        } catch (Exception e) {
            behavior = UiHelper.findBottomSheetBehavior(getView());
        }
        if (behavior != null) {
            // Skipping the collapsed state means dragging down hides the sheet straight from
            // expanded.
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        final AppCompatImageView icon = binding.header.findViewById(R.id.icon);
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(R.drawable.ic_outline_footprint_24px);
        MaterialTextView title = binding.header.findViewById(R.id.title);
        title.setText(getString(R.string.set_step_goal));
        binding.saveButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        // requireActivity throws if the fragment is detached, and the cast throws if the host is
        // not a BaseActivityAbstract. Both fail before the stored goal is read.
        Objects.requireNonNull((BaseActivityAbstract)requireActivity());
        binding.editText.setText(String.valueOf(AppContext.instance.getPreferences().getStepGoalDefault()));
    }

    @Override
    public void onDestroy() {
        // Releases view-related references so the destroyed fragment does not hold them.
        behavior = null;
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_button:
                getDialog().cancel();
                break;
            case R.id.save_button:
                String text=binding.editText.getText().toString();
                // Empty input gets the same message as a zero or negative goal.
                if(text.isEmpty()){
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError(getString(R.string.goal_must_be_greater_than_zero));
                    return;
                }
                try{
                    // parseInt throws for non-digits or values outside int range, such as
                    // "3000000000". The catch below turns that into the same error and keeps the
                    // sheet open.
                    int newGoal=Integer.parseInt(text);
                    if(newGoal<=0){
                        binding.textInputLayout.setErrorEnabled(true);
                        binding.textInputLayout.setError(getString(R.string.goal_must_be_greater_than_zero));
                        return;
                    }
                    Objects.requireNonNull((BaseActivityAbstract)requireActivity());
                    // An unchanged value writes nothing and sets no flag, but the service is still
                    // started below.
                    if(AppContext.instance.getPreferences().getStepGoalDefault()!=newGoal){
                        Objects.requireNonNull((BaseActivityAbstract)requireActivity());
                        AppContext.instance.getPreferences().putInt("pref_step_goal_default_value",newGoal);
                        final NavController navController=NavHostFragment.findNavController(this);
                        // Requires this dialog to have been reached through navigation from
                        // another destination, because that destination's entry carries the flag.
                        navController.getPreviousBackStackEntry().getSavedStateHandle().set("step_setting_goal_value_changed",true);
                    }
                    Intent intent = new Intent(getContext(), MiBandIntentService.class);
                    intent.setAction("hu.selronia.haylou.hello.action.SET_GOAL");
                    MiBandIntentService.startServiceOrForegroundService(getContext(),intent);
                    dismiss();
                }catch (Exception e) {
                    binding.textInputLayout.setErrorEnabled(true);
                    binding.textInputLayout.setError(getString(R.string.goal_must_be_greater_than_zero));
                }
                break;
        }
    }
}
