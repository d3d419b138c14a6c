package unnamed;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;
import telvorio.IconListEditorDialog;
import telvorio.TelvoRioDialog;

/**
 * The touch functions page's buttons: the phone search ringtone picker (request 1, which the page's
 * onActivityResult reads), the phone search switch, the editors of the mute toggle's ringer mode
 * (request 2: the modes the service applies) and of the volume steps (requests 3 and 4: 1 to 5), and
 * each function's clear button (its pattern, or the music app, set to none). The click listeners the
 * page names are this one, one button each.
 */
public class TouchFunctionClickListener implements View.OnClickListener {
    public static final int RINGTONE = 0;
    public static final int SEARCH_PHONE_SWITCH = 1;
    public static final int CLEAR_MUSIC_APP = 2;
    public static final int VOLUME_UP_STEP = 3;
    public static final int CLEAR_VOLUME_UP = 4;
    public static final int VOLUME_DOWN_STEP = 5;
    public static final int CLEAR_VOLUME_DOWN = 6;
    public static final int RINGER_MODE = 7;
    public static final int CLEAR_MUTE_TOGGLE = 8;
    public static final int CLEAR_FLASHLIGHT = 9;

    private static final String[] RINGER_MODES = {"VIBRATE", "MUTE", "FILTER_PRIORITY", "FILTER_ALARMS", "FILTER_NONE"};
    private static final String[] STEPS = {"1", "2", "3", "4", "5"};

    private final TouchFunctionFragment fragment;
    private final int action;

    public TouchFunctionClickListener(TouchFunctionFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        TouchFunctionViewModel viewModel = fragment.touchViewModel;
        switch (action) {
            case RINGTONE: {
                Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_RINGTONE_URI);
                if (viewModel.ringtoneUri.getValue() != null) {
                    intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(viewModel.ringtoneUri.getValue()));
                }
                fragment.startActivityForResult(intent, 1);
                break;
            }
            case SEARCH_PHONE_SWITCH:
                viewModel.searchPhoneState.setValue(!Boolean.TRUE.equals(viewModel.searchPhoneState.getValue()));
                break;
            case CLEAR_MUSIC_APP:
                viewModel.musicAppPackage.setValue(null);
                break;
            case VOLUME_UP_STEP:
                showEditor(view, 3, STEPS, String.valueOf(viewModel.volumeUpStep.getValue()));
                break;
            case VOLUME_DOWN_STEP:
                showEditor(view, 4, STEPS, String.valueOf(viewModel.volumeDownStep.getValue()));
                break;
            case RINGER_MODE:
                showEditor(view, 2, RINGER_MODES, viewModel.muteToggleValue.getValue());
                break;
            case CLEAR_VOLUME_UP:
                clear(viewModel.volumeUpPattern);
                break;
            case CLEAR_VOLUME_DOWN:
                clear(viewModel.volumeDownPattern);
                break;
            case CLEAR_MUTE_TOGGLE:
                clear(viewModel.muteTogglePattern);
                break;
            default:
                clear(viewModel.flashlightPattern);
                break;
        }
    }

    private void showEditor(View view, int requestCode, String[] values, String selected) {
        if (!TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
            return;
        }
        String title = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString() : null;
        IconListEditorDialog.newInstance(fragment, requestCode, title, null, values, values, selected)
                .showDialog(fragment.getParentFragmentManager());
    }

    private static void clear(MutableLiveData<String> pattern) {
        pattern.setValue(null);
    }
}
