/*
 * Keeps the touch-function screen and its stored preferences in step with the fragment's settings
 * LiveData. The selector picks which setting this observer watches, and each change is reflected
 * in the UI and written to preferences. Writes happen only while settings.isEditable() is true,
 * and in most cases a null value removes the key instead of storing it. Some branches feed values
 * back into other settings states, for example turning a radio choice into a ringtone type or an
 * enable switch into a pattern, and the enable branches can force their own switch back to FALSE.
 */
package app.touch.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.media3.exoplayer.hls.con_2;

import app.app.ui.DeviceSettingsFragment2;

import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import app.dispatch2.LayoutInflaters;

import app.util2.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;
import hu.selronia.tibowa.uimanager.ImageDecodeHelper;

public final class TouchSettingsObserver
    implements Observer
{
    public final TouchFunctionFragment fragment;

    /**
     * Selects the setting: 0 is the ringtone radio, 1 the ringtone value, 2 and 3 the mute-toggle
     * pattern and ringer mode, 4 the flashlight pattern, 5 and 6 the find-phone switch and
     * pattern, 7 the option switch, 8 to 11 music, 12 and 13 volume up, and 14 and any other value
     * volume down.
     */
    public final int selector;

    public TouchSettingsObserver(TouchFunctionFragment fragment, int selector)
    {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj)
    {
        switch (selector) {
            case 0: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Integer ringtoneResId = (Integer) obj;
                // Radio ids map to the stored ringtone type; an id matching none of the three
                // radios changes nothing.
                if (ringtoneResId.intValue() == R.id.radio_ringtone_none) {
                    touchFragment.settings.ringtoneTypeState.strictfp_("NONE");
                } else if (ringtoneResId.intValue() == R.id.radio_ringtone_default) {
                    touchFragment.settings.ringtoneTypeState.strictfp_("DEFAULT");
                } else if (ringtoneResId.intValue() == R.id.radio_ringtone_custom) {
                    // Choosing custom writes CUSTOM only when the current value is null, NONE or
                    // DEFAULT, so an already chosen ringtone URI is kept when the custom radio is
                    // selected again.
                    if (touchFragment.settings.ringtoneTypeState.finally_() == null
                            || "NONE".equals(touchFragment.settings.ringtoneTypeState.finally_())
                            || "DEFAULT".equals(touchFragment.settings.ringtoneTypeState.finally_())) {
                        touchFragment.settings.ringtoneTypeState.strictfp_("CUSTOM");
                    }
                }
                break;
            }
            case 1: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String ringtoneValue = (String)obj;
                // Builds the display title in unusedImportState: null and CUSTOM show the unknown
                // label, DEFAULT and NONE leave the title untouched, and any other value is parsed
                // as a ringtone URI.
                if (ringtoneValue == null) {
                    touchFragment.settings.unusedImportState.strictfp_(
                            touchFragment.getContext().getString(R.string.pref_ringtone_unknown));
                } else if(!ringtoneValue.equals("DEFAULT")
                        && !ringtoneValue.equals("NONE")) {
                    if ("CUSTOM".equals(ringtoneValue)) {
                        touchFragment.settings.unusedImportState.strictfp_(
                                touchFragment.getContext().getString(R.string.pref_ringtone_unknown));
                    } else {
                        Ringtone ringtone = RingtoneManager.getRingtone(touchFragment.getContext(), Uri.parse(ringtoneValue));
                        // The unknown label is also used when the ringtone cannot be resolved or
                        // its title is null.
                        if(ringtone != null && ringtone.getTitle(touchFragment.getContext()) != null) {
                            boolean found = false;
                            String title = ringtone.getTitle(touchFragment.getContext());
                            int index = 0;
                            int size = title.length();

                            // Scans by code point so that surrogate pairs are stepped over whole;
                            // the title counts only if some character is not whitespace, so " \t"
                            // falls back to the unknown label while " Bell" is shown as is.
                            while (index < size)
                            {
                                final int codePoint = title.codePointAt(index);

                                if (!Character.isWhitespace(codePoint))
                                {
                                    found = true;
                                    break;
                                }

                                index += Character.charCount(codePoint);
                            }
                            if (found) {
                                touchFragment.settings.unusedImportState.strictfp_(
                                        ringtone.getTitle(touchFragment.getContext()));
                            } else {
                                touchFragment.settings.unusedImportState.strictfp_(
                                        touchFragment.getContext().getString(R.string.pref_ringtone_unknown));
                            }
                        } else {
                            touchFragment.settings.unusedImportState.strictfp_(
                                    touchFragment.getContext().getString(R.string.pref_ringtone_unknown));
                        }
                    }
                }

                // Persisting is separate from the display logic above, so DEFAULT and NONE are
                // stored even though they set no title; a null value is never written and, unlike
                // the other cases, is not removed.
                if (touchFragment.settings.isEditable() && ringtoneValue != null) {
                    touchFragment.getPrefs().putString(
                            "pref_touch_search_phone_ringtone", ringtoneValue);
                }
                break;
            }
            case 2: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String muteTogglePattern = (String)obj;
                // The pattern view is updated even when settings are not editable; only the
                // preference write below depends on isEditable.
                touchFragment.binding.muteTogglePatternView.setPattern(muteTogglePattern);

                if (touchFragment.settings.isEditable()) {
                    if (muteTogglePattern != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_mute_toggle_pattern", muteTogglePattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_mute_toggle_pattern");
                    }
                }
                break;
            }
            case 3: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String muteToggleMode = (String) obj;

                // Both drawables are loaded anew on each change, and the ringer icon must be an
                // AnimationDrawable for the cast to succeed.
                AnimationDrawable animation = (AnimationDrawable)
                        AppUtils.loadDrawable(touchFragment.getContext(), R.drawable.wind);
                Drawable arrowDropdown = AppUtils.loadDrawable(
                        touchFragment.getContext(), R.drawable.ic_arrow_drop_down_24dp);
                // A non-null mode that matches no entry leaves the text and icon unchanged; null
                // shows the first label and frame 0.
                if (muteToggleMode != null) {
                    // Finds the label at the same index as the matching value; the frame is capped
                    // at 2, so the first two modes get frames 0 and 1 and any later mode, such as
                    // index 3, shares frame 2.
                    for(int i = 0; i < touchFragment.ringerModeValues.length; i++) {
                        if (touchFragment.ringerModeValues[i].equals(muteToggleMode)) {
                            touchFragment.binding.ringerModeView.setText(touchFragment.ringerModeLabels[i]);
                            touchFragment.binding.ringerModeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    animation, null, arrowDropdown, null);
                            animation.selectDrawable(i < 2 ? i : 2);
                            break;
                        }
                    }
                } else {
                    touchFragment.binding.ringerModeView.setText(touchFragment.ringerModeLabels[0]);
                    touchFragment.binding.ringerModeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            animation, null, arrowDropdown, null);
                    animation.selectDrawable(0);
                }

                // The ringer mode is stored as its value string, not its label.
                if (touchFragment.settings.isEditable()) {
                    if (muteToggleMode != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_mute_toggle_ringer_mode", muteToggleMode);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_mute_toggle_ringer_mode");
                    }
                }
                break;
            }
            case 4: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String flashlightPattern = (String) obj;
                // Follows the same display-then-persist pattern as case 2, for the flashlight
                // pattern.
                touchFragment.binding.flashlightPatternView.setPattern(flashlightPattern);

                if (touchFragment.settings.isEditable()) {
                    if (flashlightPattern != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_flashlight_pattern", flashlightPattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_flashlight_pattern");
                    }
                }
                break;
            }
            case 5: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                // The Boolean is unboxed in the conditions below, so this branch, like case 8,
                // expects a non-null value.
                Boolean searchPhoneEnabled = (Boolean) obj;
                if (touchFragment.settings.isEditable()) {
                    // Before enabling, preferences are refreshed so that hasListenerAccess reads
                    // current data; without access a snackbar is shown and the switch is forced
                    // back to FALSE, returning before any pattern change.
                    if (searchPhoneEnabled) {
                        touchFragment.getPrefs().refresh();

                        // The access refusal applies only when isEmptyValue reports
                        // NUL_SEQUENCE.value as non-empty and hasListenerAccess returns false;
                        // otherwise enabling goes on to the flag check.
                        if (!LayoutInflaters.isEmptyValue(ByteArrayUtils.NUL_SEQUENCE.value)
                                && !TouchFunctionFragment.hasListenerAccess(touchFragment.getPrefs())) {
                            try {
                                // Resource lookup and formatting errors are swallowed, so a
                                // missing string only skips the snackbar; the switch is still
                                // reset.
                                int identifier = touchFragment.getResources().getIdentifier(StringDecoder.decode(
                                        5, new byte[]{}), "string", touchFragment.getContext().getPackageName());
                                Snackbar.make(touchFragment.getView(), touchFragment.getString(
                                        identifier, new Object[]{2}), Snackbar.LENGTH_LONG).show();
                            } catch(Exception ignored) {}
                            touchFragment.settings.searchPhoneEnabledState.strictfp_(Boolean.FALSE);
                            return;
                        }
                    }
                    // Turning off clears the find-phone pattern, and turning on stores 0x20 as the
                    // decimal string "32", unless hasFlag(0x20) is already true, in which case the
                    // switch is reset to FALSE instead.
                    if (!searchPhoneEnabled || !touchFragment.hasFlag(0x20L)) {
                        boolean changeEnablePatternValue = searchPhoneEnabled;
                        if (changeEnablePatternValue) {
                            touchFragment.settings.searchPhonePatternState.strictfp_(String.valueOf(0x20L));
                        } else {
                            touchFragment.settings.searchPhonePatternState.strictfp_(null);
                        }
                    } else {
                        touchFragment.settings.searchPhoneEnabledState.strictfp_(Boolean.FALSE);
                        return;
                    }
                }
                break;
            }
            case 6: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String searchPhonePattern = (String) obj;
                // Cases 6, 7, 10, 13 and the default branch only persist the value and update no
                // view.
                if (touchFragment.settings.isEditable()) {
                    if (searchPhonePattern != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_search_phone_pattern", searchPhonePattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_search_phone_pattern");
                    }
                }
                break;
            }
            case 7: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Boolean optionEnabled = (Boolean) obj;
                if (touchFragment.settings.isEditable()) {
                    // A null Boolean removes the key rather than storing false.
                    if (optionEnabled != null) {
                        touchFragment.getPrefs().putBoolean(AppPreferences.KEY_TOUCH_OPTION_ENABLED
                        , optionEnabled);
                    } else {
                        touchFragment.getPrefs().remove(AppPreferences.KEY_TOUCH_OPTION_ENABLED);
                    }
                }
                break;
            }
            case 8: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Boolean musicEnabled = (Boolean) obj;
                if (touchFragment.settings.isEditable()) {
                    // Applies the same access check as case 5, this time guarding
                    // musicEnabledState.
                    if (musicEnabled) {
                        touchFragment.getPrefs().refresh();
                        if (!LayoutInflaters.isEmptyValue(ByteArrayUtils.NUL_SEQUENCE.value)
                                && !TouchFunctionFragment.hasListenerAccess(touchFragment.getPrefs())) {
                            try {
                                int identifier = touchFragment.getResources().getIdentifier(StringDecoder.decode(
                                        5, new byte[]{}), "string", touchFragment.getContext().getPackageName());
                                Snackbar.make(touchFragment.getView(), touchFragment.getString(
                                        identifier, new Object[]{2}), Snackbar.LENGTH_LONG).show();
                            } catch(Exception ignored) {}
                            touchFragment.settings.musicEnabledState.strictfp_(Boolean.FALSE);
                            return;
                        }
                    }
                    // Enabling stores 0x80 as "128" in the music pattern; unlike case 5, the
                    // conflict path does not return, so the section views below are still updated
                    // with the value received.
                    if (!musicEnabled || !touchFragment.hasFlag(0x80L)) {
                        boolean changeEnablePatternValue = musicEnabled;
                        if (changeEnablePatternValue) {
                            touchFragment.settings.musicPatternState.strictfp_(String.valueOf(0x80L));
                        } else {
                            touchFragment.settings.musicPatternState.strictfp_(null);
                        }
                    } else {
                        touchFragment.settings.musicEnabledState.strictfp_(Boolean.FALSE);
                    }
                }
                // The three music views follow the received value whether or not settings are
                // editable.
                touchFragment.binding.musicSection.setEnabled(musicEnabled);
                touchFragment.binding.musicAutoView.setEnabled(musicEnabled);
                touchFragment.binding.musicPatternView.setEnabled(musicEnabled);
                break;
            }
            case 9: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String musicPattern = (String) obj;
                if (touchFragment.settings.isEditable()) {
                    if (musicPattern != null) {
                        touchFragment.getPrefs().putString("pref_touch_music_pattern", musicPattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_pattern");
                    }
                    // After persisting, an explicit broadcast to AndroidBroadcastReceiver
                    // announces the change, and setPackage keeps it inside this app. Only pattern
                    // changes send it, and only while editable; the music switch, auto flag and
                    // package cases send none.
                    Context context = touchFragment.getContext();
                    AndroidNotificationListenerService service = AndroidNotificationListenerService.instance;
                    Intent intent = con_2.super_(context,
                            AndroidBroadcastReceiver.class, "hu.selronia.tibowa.action.ACTION_TOUCH_MUSIC_SETTING");
                    intent.setPackage(context.getPackageName());
                    context.getApplicationContext().sendBroadcast(intent);
                }
                break;
            }
            case 10: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Boolean musicAuto = (Boolean) obj;
                if (touchFragment.settings.isEditable()) {
                    if (musicAuto != null) {
                        touchFragment.getPrefs().putBoolean(AppPreferences.PREF_TOUCH_MUSIC_AUTO, musicAuto);
                    } else {
                        touchFragment.getPrefs().remove(AppPreferences.PREF_TOUCH_MUSIC_AUTO);
                    }
                }
                break;
            }
            case 11: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String musicPackage = (String) obj;
                // A package name is shown as that app's unbadged icon and label; if
                // getApplicationInfo throws, for example because the package is not installed, the
                // row shows the unknown text.
                if (musicPackage != null) {
                    PackageManager manager = touchFragment.getActivity().getPackageManager();
                    try {
                        // GET_META_DATA is requested, but only the icon and label fields are read
                        // here.
                        ApplicationInfo info = manager.getApplicationInfo(musicPackage, PackageManager.GET_META_DATA);
                        try {
                            Drawable icon = info.loadUnbadgedIcon(manager).mutate();
                            // The icon is mutated first so that its bounds and alpha do not affect
                            // other users of the same drawable, and it is sized to a 24 dp square.
                            icon.setBounds(0, 0, (int) ImageDecodeHelper.dpToPx(24.0f, touchFragment.getContext()),
                                    (int) ImageDecodeHelper.dpToPx(24.0f, touchFragment.getContext()));
                            int alpha = 0xFF;
                            // When music is off, the icon is dimmed: a factor of 0.5 gives alpha
                            // (int) 127.5 = 127 instead of 255.
                            if (!((Boolean) touchFragment.settings.musicEnabledState.finally_()).booleanValue()) {
                                alpha = (int) (DeviceSettingsFragment2.getAlphaFactor(touchFragment.getResources()) * 255.0F);
                            }
                            icon.setAlpha(alpha);
                            touchFragment.binding.musicPackageView.setCompoundDrawablesRelative(
                                    icon, null, null, null);
                        } catch (Exception ignored2) {}
                        String appName = "";
                        // The non-localized label is the first choice, and a label resource, when
                        // present and loadable, overrides it; with neither, the text is empty.
                        if (info.nonLocalizedLabel != null) {
                            appName = info.nonLocalizedLabel.toString();
                        }
                        if (info.labelRes != 0) {
                            try {
                                appName = info.loadLabel(manager).toString();
                            } catch (Exception ignored2) {}
                        }
                        touchFragment.binding.musicPackageView.setText(appName);
                    } catch (Exception ignored) {
                        touchFragment.binding.musicPackageView.setText(R.string.value_unknown);
                    }
                } else {
                    // With no package, a generic apps icon at intrinsic size and a prompt to pick
                    // an app are shown.
                    touchFragment.binding.musicPackageView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            AppUtils.loadDrawable(touchFragment.getContext(), R.drawable.ic_apps_24dp),
                            null, null, null);
                    touchFragment.binding.musicPackageView.setText(R.string.label_click_to_selection);
                }

                if (touchFragment.settings.isEditable()) {
                    // The package is stored apart from the display, so the preference holds the
                    // value even when its app could not be resolved.
                    if (musicPackage != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_music_package", musicPackage);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_package");
                    }
                }
                break;
            }
            case 12: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String volumeUpPattern = (String) obj;
                // The volume pattern cases show the pattern in their view and persist it, removing
                // the key on null.
                touchFragment.binding.volumeUpPatternView.setPattern(volumeUpPattern);
                if (touchFragment.settings.isEditable()) {
                    if (volumeUpPattern != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_music_volume_up_pattern", volumeUpPattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_volume_up_pattern");
                    }
                }
                break;
            }
            case 13: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Integer volumeUpValue = (Integer) obj;
                // Step values are stored as ints, matching the getInt reads in TouchClickListener
                // that default to 2.
                if (touchFragment.settings.isEditable()) {
                    if (volumeUpValue != null) {
                        touchFragment.getPrefs().putInt("pref_touch_music_volume_up_value", volumeUpValue);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_volume_up_value");
                    }
                }
                break;
            }
            case 14: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                String volumeDownPattern = (String) obj;
                touchFragment.binding.volumeDownPatternView.setPattern(volumeDownPattern);
                if (touchFragment.settings.isEditable()) {
                    if (volumeDownPattern != null) {
                        touchFragment.getPrefs().putString(
                                "pref_touch_music_volume_down_pattern", volumeDownPattern);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_volume_down_pattern");
                    }
                }
                break;
            }
            default: {
                TouchFunctionFragment touchFragment = (TouchFunctionFragment) fragment;
                Integer volumeDownValue = (Integer) obj;
                if (touchFragment.settings.isEditable()) {
                    // The default branch also handles any selector above 14.
                    if (volumeDownValue != null) {
                        touchFragment.getPrefs().putInt("pref_touch_music_volume_down_value", volumeDownValue);
                    } else {
                        touchFragment.getPrefs().remove("pref_touch_music_volume_down_value");
                    }
                }
                break;
            }
        }
    }

}
