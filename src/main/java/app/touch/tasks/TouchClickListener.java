/*
 * Handles clicks on the touch-function screen, with the selector chosen at construction deciding
 * the action. Value rows open an IconListEditorDialog preset from the fragment's stored
 * preferences, pattern rows forward to the fragment's onPatternClick, and clear buttons pass null
 * to the matching settings state. The find-phone ringtone row checks audio read permission before
 * launching a ringtone picker whose result comes back to the fragment under request code 1.
 */
package app.touch.tasks;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import app.compat.ConsentUpdateFallbackListener;
import app.compat.PermissionChecker;

import app.device.AppContext;

import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;

import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

public final class TouchClickListener
    implements View.OnClickListener
{
    public final TouchFunctionFragment fragment;

    /**
     * Cases 0 to 11 are explicit; every other value runs the default branch, which clears the
     * volume-up pattern.
     */
    public final int selector;

    public TouchClickListener(TouchFunctionFragment fragment, int selector)
    {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        switch (selector) {
            case 0: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                if(TelvoRioDialog.isNotShowing(touchFragment.getParentFragmentManager())) {
                    // Labels are shown as -1 to -5 while the stored values are the plain steps 1
                    // to 5, so picking "-3" records 3; the preselected entry is the saved step, or
                    // 2 when none is saved.
                    TelvoRioDialog dialog = IconListEditorDialog.newInstance(
                            touchFragment,
                            4, //Media Control Volume Down
                            touchFragment.binding.volumeDownValueView.getText().toString(),
                            null,
                            new String[] {
                                    "-1", "-2", "-3", "-4", "-5"
                            },
                            new String[] {
                                    "1", "2", "3", "4", "5"
                            },
                            String.valueOf(touchFragment.getPrefs().getInt(
                                    "pref_touch_music_volume_down_value", 2))
                    );
                    dialog.setTitleImage(R.drawable.ic_music_media_volume_minus);
                    dialog.showDialog(touchFragment.getParentFragmentManager());
                }
                break;
            }
            case 1:
                // Cases 1, 4, 6 and 11 all route to this same fragment handler, passing the
                // clicked view along.
                fragment.onPatternClick(view);
                break;
            case 2:
                // Passes null to the state rather than an empty string; the pattern cases of
                // TouchSettingsObserver treat null as removal of the stored key.
                fragment.settings.volumeDownPatternState.strictfp_(null);
                break;
            case 3: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                if (TelvoRioDialog.isNotShowing(touchFragment.getParentFragmentManager())) {
                    // Unlike the volume dialogs, the labels and values come from the fragment's
                    // ringerModeLabels and ringerModeValues arrays, the title text comes from the
                    // view's hint, and the saved mode defaults to VIBRATE.
                    TelvoRioDialog dialog = IconListEditorDialog.newInstance(
                            touchFragment,
                            2, //Ringer Mode
                            touchFragment.binding.ringerModeView.getHint().toString(),
                            null,
                            touchFragment.ringerModeLabels,
                            touchFragment.ringerModeValues,
                            touchFragment.getPrefs().getString(
                                    "pref_touch_mute_toggle_ringer_mode", "VIBRATE")
                    );
                    dialog.setTitleImage(R.drawable.ic_mode_vibration);
                    dialog.showDialog(touchFragment.getParentFragmentManager());
                }
                break;
            }
            case 4:
                fragment.onPatternClick(view);
                break;
            case 5:
                fragment.settings.muteTogglePatternState.strictfp_(null);
                break;
            case 6:
                fragment.onPatternClick(view);
                break;
            case 7:
                fragment.settings.flashlightPatternState.strictfp_(null);
                break;
            case 8: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                // From API 33, audio files need READ_MEDIA_AUDIO, while older releases use
                // READ_EXTERNAL_STORAGE. Either way this click ends after requesting under code
                // 101, so the picker does not open in the same tap.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionChecker.checkPermission(touchFragment.getActivity(), Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ConsentUpdateFallbackListener.requestPermissions(touchFragment.getActivity(), new String[]{ Manifest.permission.READ_MEDIA_AUDIO }, 101);
                        return;
                    }
                } else if (PermissionChecker.checkPermission(touchFragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ConsentUpdateFallbackListener.requestPermissions(touchFragment.getActivity(), new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 101);
                    return;
                }

                Intent intentRingtone = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                // The picker lists the system default entry, hides the silent entry, offers all
                // ringtone types, and uses the default notification sound as its default.
                intentRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
                intentRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intentRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
                int ringtoneTypes = RingtoneManager.TYPE_ALL;
                intentRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, ringtoneTypes);
                String ringtoneValue = touchFragment.getPrefs().getString(
                        "pref_touch_search_phone_ringtone",
                        "DEFAULT");
                // Every stored value except CUSTOM and null is parsed as the existing selection,
                // including the DEFAULT fallback.
                if(ringtoneValue != null && !"CUSTOM".equals(ringtoneValue)) {
                    intentRingtone.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(ringtoneValue));
                }
                try {
                    Intent intentChooser = Intent.createChooser(intentRingtone, null);
                    // If no activity answers the ringtone chooser, a generic audio pick from
                    // external media is offered instead; both paths report back with request code
                    // 1.
                    if (intentChooser.resolveActivity(touchFragment.getContext().getPackageManager()) != null) {
                        touchFragment.startActivityForResult(intentChooser, 1);
                    } else {
                        touchFragment.startActivityForResult(Intent.createChooser(new Intent(
                                Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI), null), 1);
                    }
                } catch (ActivityNotFoundException e) {
                    // A missing activity is logged, not rethrown, so the click then does nothing
                    // visible.
                    AppContext.instance.logError("TouchFunctionFragment.findMyPhone chooser()", e);
                }
                break;
            }
            case 9:
                this.fragment.settings.musicPackageState.strictfp_(null);
                break;
            case 10: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                if(TelvoRioDialog.isNotShowing(touchFragment.getParentFragmentManager())) {
                    // Mirrors case 0 for volume up: labels +1 to +5 map to stored steps 1 to 5,
                    // with a default of 2.
                    TelvoRioDialog dialog = IconListEditorDialog.newInstance(
                            touchFragment,
                            3, //Media Control Volume Up
                            touchFragment.binding.volumeUpValueView.getText().toString(),
                            null,
                            new String[] {
                                    "+1", "+2", "+3", "+4", "+5"
                            },
                            new String[] {
                                    "1", "2", "3", "4", "5"
                            },
                            String.valueOf(touchFragment.getPrefs().getInt(
                                    "pref_touch_music_volume_up_value", 2))
                    );
                    dialog.setTitleImage(R.drawable.ic_music_media_volume_plus);
                    dialog.showDialog(touchFragment.getParentFragmentManager());
                }
                break;
            }
            case 11:
                fragment.onPatternClick(view);
                break;
            default:
                // The default branch clears the volume-up pattern, the counterpart of case 2.
                this.fragment.settings.volumeUpPatternState.strictfp_(null);
                break;
        }
    }

}
