package hu.selronia.haylou.hello.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditPreviewView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;

/**
 * The binding of layout fragment_watch_face_edit (WatchFaceEditFragment): the preview with the
 * dial image and the move buttons, the element list and its empty view, the resource chips, the option toggle groups
 * and the size panel with its slider.
 */
public class FragmentWatchFaceEditBinding extends ViewDataBinding {
    public final ConstraintLayout previewContainer;
    public final AppCompatImageView dialImage;
    public final WatchFaceEditPreviewView watchFacePreview;
    public final View badgeAnchor;
    public final MaterialButton layersButton;
    public final MaterialButtonToggleGroup moveButtonGroup;
    public final MaterialButton moveUpButton;
    public final MaterialButton moveDownButton;
    public final MaterialButton moveLeftButton;
    public final MaterialButton moveRightButton;
    public final MaterialTextView positionText;
    public final Chip colorChip;
    public final Chip imageChip;
    public final Chip iconChip;
    public final Chip fontChip;
    public final Chip textChip;
    public final MaterialButton fontSizeButton;
    public final MaterialButton imageSizeButton;
    public final MaterialTextView radiusText;
    public final MaterialButtonToggleGroup alignmentGroup;
    public final MaterialButton alignmentTopButton;
    public final MaterialButton alignmentCenterButton;
    public final MaterialButton alignmentBottomButton;
    public final MaterialButtonToggleGroup textAlignGroup;
    public final MaterialButtonToggleGroup textStyleGroup;
    public final MaterialButtonToggleGroup anchorGroup;
    public final MaterialButtonToggleGroup rotationGroup;
    public final MaterialButtonToggleGroup directionGroup;
    public final MaterialButtonToggleGroup imageStyleGroup;
    public final MaterialButton alignLeft;
    public final MaterialButton alignCenter;
    public final MaterialButton alignRight;
    public final MaterialButton modeOne;
    public final MaterialButton modeTwo;
    public final MaterialButton modeThree;
    public final MaterialButton batteryButton;
    public final MaterialButton weatherButton;
    public final MaterialButton unitFahrenheit;
    public final MaterialButton unitCelsius;
    public final MaterialButton color1;
    public final MaterialButton color2;
    public final MaterialButton color3;
    public final RecyclerView elementList;
    public final ViewStubProxy emptyStub;
    public final ConstraintLayout sizeContainer;
    public final MaterialCardView sizePanel;
    public final MaterialTextView fontSizeLabel;
    public final MaterialTextView imageSizeLabel;
    public final Slider sizeSlider;
    public final MaterialButton sizeDecreaseButton;
    public final MaterialButton sizeIncreaseButton;
    public final MaterialButton sizeCancelButton;
    public final MaterialButton sizeCloseButton;

    /** The layout's variables. */
    public WatchFaceEditViewModel viewModel;
    public DeviceCapabilities deviceCapabilities;

    public FragmentWatchFaceEditBinding(View root) {
        super(root, 0, null);
        previewContainer = root.findViewById(R.id.preview_container);
        dialImage = root.findViewById(R.id.dial_image);
        watchFacePreview = root.findViewById(R.id.watch_face_preview);
        badgeAnchor = root.findViewById(R.id.badge_anchor);
        layersButton = root.findViewById(R.id.layers_button);
        moveButtonGroup = root.findViewById(R.id.move_button_group);
        moveUpButton = root.findViewById(R.id.move_up_button);
        moveDownButton = root.findViewById(R.id.move_down_button);
        moveLeftButton = root.findViewById(R.id.move_left_button);
        moveRightButton = root.findViewById(R.id.move_right_button);
        positionText = root.findViewById(R.id.position_text);
        colorChip = root.findViewById(R.id.color_chip);
        imageChip = root.findViewById(R.id.image_chip);
        iconChip = root.findViewById(R.id.icon_chip);
        fontChip = root.findViewById(R.id.font_chip);
        textChip = root.findViewById(R.id.text_chip);
        fontSizeButton = root.findViewById(R.id.font_size_button);
        imageSizeButton = root.findViewById(R.id.image_size_button);
        radiusText = root.findViewById(R.id.radius_text);
        alignmentGroup = root.findViewById(R.id.alignment_group);
        alignmentTopButton = root.findViewById(R.id.alignment_top_button);
        alignmentCenterButton = root.findViewById(R.id.alignment_center_button);
        alignmentBottomButton = root.findViewById(R.id.alignment_bottom_button);
        textAlignGroup = root.findViewById(R.id.text_align_group);
        textStyleGroup = root.findViewById(R.id.text_style_group);
        anchorGroup = root.findViewById(R.id.anchor_group);
        rotationGroup = root.findViewById(R.id.rotation_group);
        directionGroup = root.findViewById(R.id.direction_group);
        imageStyleGroup = root.findViewById(R.id.image_style_group);
        alignLeft = root.findViewById(R.id.text_align_left_button);
        alignCenter = root.findViewById(R.id.text_align_center_button);
        alignRight = root.findViewById(R.id.text_align_right_button);
        modeOne = root.findViewById(R.id.text_style_first_button);
        modeTwo = root.findViewById(R.id.text_style_second_button);
        modeThree = root.findViewById(R.id.text_style_third_button);
        batteryButton = root.findViewById(R.id.battery_button);
        weatherButton = root.findViewById(R.id.weather_button);
        unitFahrenheit = root.findViewById(R.id.prefix);
        unitCelsius = root.findViewById(R.id.suffix);
        color1 = root.findViewById(R.id.image_style_first_button);
        color2 = root.findViewById(R.id.image_style_second_button);
        color3 = root.findViewById(R.id.image_style_third_button);
        elementList = root.findViewById(R.id.element_list);
        emptyStub = new ViewStubProxy(root.findViewById(R.id.empty_stub));
        emptyStub.finally_ = this;
        sizeContainer = root.findViewById(R.id.size_container);
        sizePanel = root.findViewById(R.id.size_panel);
        fontSizeLabel = root.findViewById(R.id.font_size_label);
        imageSizeLabel = root.findViewById(R.id.image_size_label);
        sizeSlider = root.findViewById(R.id.size_slider);
        sizeDecreaseButton = root.findViewById(R.id.size_decrease_button);
        sizeIncreaseButton = root.findViewById(R.id.size_increase_button);
        sizeCancelButton = root.findViewById(R.id.size_cancel_button);
        sizeCloseButton = root.findViewById(R.id.size_close_button);
        setRootTag(root);
    }

    public static FragmentWatchFaceEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_watch_face_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentWatchFaceEditBinding(root);
    }

    public void setViewModel(WatchFaceEditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setDeviceCapabilities(DeviceCapabilities deviceCapabilities) {
        this.deviceCapabilities = deviceCapabilities;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
