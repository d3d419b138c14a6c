package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.touch.TouchImageView;

/**
 * The binding of layout fragment_touch_function, the touch functions page (TouchFunctionFragment):
 * one card per function (tagged with its pattern key and "_CARD"), whose record button carries the
 * pattern key as its tag, the recording overlay with its progress and the touches drawn so far, and
 * the cancel and confirm buttons of a recording; viewModel, the header icon and the watch's device
 * mode are held for the page.
 */
public class TouchFunctionBinding extends ViewDataBinding {
    public final View rootView;
    public final Toolbar toolbar;
    public final NestedScrollView scrollView;
    public final Button phoneSearchButton;
    public final Button volumeButton;
    public final Button musicButton;
    public final Button muteButton;
    public final Button recordButton;
    public final Button flashlightButton;
    public final Button clearButton;
    public final Button previousButton;
    public final Button skipButton;
    public final Button nextButton;
    public final TextView drawableTextView;
    public final Button volumeUpButton;
    public final Button volumeDownButton;
    public final Button startButton;
    public final Button resetButton;
    public final View overlayView;
    public final View recordingIndicator;
    public final TouchImageView touchImageView;
    public final ProgressBar progressBar;
    public final Button cancelButton;
    public final Button confirmButton;
    public TouchFunctionViewModel viewModel;
    public Drawable icon;
    public DeviceCapabilities deviceMode;

    public TouchFunctionBinding(View root) {
        super(root, 0, null);
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scroll_view);
        phoneSearchButton = root.findViewById(R.id.touch_search_phone_ringtone_button);
        volumeButton = root.findViewById(R.id.touch_search_phone_button);
        musicButton = root.findViewById(R.id.touch_music_app_button);
        muteButton = root.findViewById(R.id.touch_music_app_clear_button);
        recordButton = root.findViewById(R.id.touch_volume_up_record_button);
        flashlightButton = root.findViewById(R.id.touch_volume_up_step_button);
        clearButton = root.findViewById(R.id.touch_volume_up_clear_button);
        previousButton = root.findViewById(R.id.touch_volume_down_record_button);
        skipButton = root.findViewById(R.id.touch_volume_down_step_button);
        nextButton = root.findViewById(R.id.touch_volume_down_clear_button);
        drawableTextView = root.findViewById(R.id.touch_mute_ringer_mode_text);
        volumeUpButton = root.findViewById(R.id.touch_mute_record_button);
        volumeDownButton = root.findViewById(R.id.touch_mute_clear_button);
        startButton = root.findViewById(R.id.touch_flashlight_record_button);
        resetButton = root.findViewById(R.id.touch_flashlight_clear_button);
        overlayView = root.findViewById(R.id.touch_overlay);
        recordingIndicator = root.findViewById(R.id.touch_recording_indicator);
        touchImageView = root.findViewById(R.id.touch_image_view);
        progressBar = root.findViewById(R.id.touch_progress_bar);
        cancelButton = root.findViewById(R.id.touch_cancel_button);
        confirmButton = root.findViewById(R.id.touch_confirm_button);
        setRootTag(root);
    }

    public void setViewModel(TouchFunctionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDeviceMode(DeviceCapabilities deviceMode) {
        this.deviceMode = deviceMode;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
