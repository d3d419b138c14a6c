package hu.selronia.tibowa.ui.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The battery alarm sheet's preview (BottomSheetBatterySettingDialogFragment.previewModel): the level in
 * percent and the repeat interval in hours that a slider change applies when the sheet does not update
 * live.
 */
public final class BatteryPreviewModel extends ViewModel {
    public final MutableLiveData<Integer> previewPercent = new MutableLiveData<>();
    public final MutableLiveData<Long> previewDuration = new MutableLiveData<>();
}
