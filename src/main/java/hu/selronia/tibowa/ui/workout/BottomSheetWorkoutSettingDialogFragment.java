package hu.selronia.tibowa.ui.workout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Workout settings sheet; its alert-time slider labels its values with the unit string.
 */
public class BottomSheetWorkoutSettingDialogFragment extends BottomSheetDialogFragment {
}
