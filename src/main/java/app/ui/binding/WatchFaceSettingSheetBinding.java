/*
 * Declares the abstract holder for a watch-face setting sheet. The constructor stores a toggle
 * group, three text inputs, an input layout, title, value and unit texts and two sliders, and
 * passes 4 to ViewDataBinding. Two bound models sit in plain fields: a DeviceCapabilities in
 * settingsModel and a WatchFaceStore in watchFaceViewModel. Subclasses must implement setViewModel
 * to accept the DeviceCapabilities.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

import app.device.DeviceCapabilities;

import hu.selronia.tibowa.ui.watch_face.WatchFaceStore;

public abstract class WatchFaceSettingSheetBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public final MaterialButtonToggleGroup toggleGroup;
    public final TextInputEditText inputFirst;
    public final TextInputEditText inputSecond;
    public final TextInputLayout inputLayout;
    public final MaterialTextView titleText;
    public final Slider sliderFirst;
    public final MaterialTextView valueText;
    public final MaterialTextView unitText;
    public final TextInputEditText inputValue;
    public final Slider sliderSecond;

    // Bound data
    public DeviceCapabilities settingsModel;
    /**
     * Unlike settingsModel, this field has no abstract setter here, so it is assigned directly.
     */
    public WatchFaceStore watchFaceViewModel;

    public WatchFaceSettingSheetBinding(View root,
                            MaterialButtonToggleGroup toggleGroupl,
                            TextInputEditText inputFirstl, TextInputEditText inputSecondl, TextInputLayout inputLayoutl,
                            MaterialTextView titleTextl, Slider sliderFirstl, MaterialTextView valueTextl, MaterialTextView unitTextl,
                            TextInputEditText inputValuel, Slider sliderSecondl)
    {
        super(root, 4, null);
        this.toggleGroup = toggleGroupl;
        this.inputFirst = inputFirstl;
        this.inputSecond = inputSecondl;
        this.inputLayout = inputLayoutl;
        this.titleText = titleTextl;
        this.sliderFirst = sliderFirstl;
        this.valueText = valueTextl;
        this.unitText = unitTextl;
        this.inputValue = inputValuel;
        this.sliderSecond = sliderSecondl;
    }

    /**
     * Despite the name, this takes the DeviceCapabilities settings model; how it is stored and
     * which dirty bits it marks is left to each subclass.
     */
    public abstract void setViewModel(DeviceCapabilities settingsModel);
}
