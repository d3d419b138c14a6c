/*
 * Drives a watch-face settings sheet from four live-data values of the watch-face store and from
 * the device-capabilities model. interface_ turns a change in slot 0, 1, 2 or 3 into flag 1, 2, 4
 * or 8, setViewModel sets flag 16, and continue_ sets flag 64 for a full pass. default_ then takes
 * and clears the flags under the lock and rewrites only the views those flags touch. Bits above 64
 * are added inside default_ to record which branch of a derived value was chosen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.CheckedBindingAdapter;
import app.adapters.ListenerBindingAdapters;

import app.device.DeviceCapabilities;

import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;

import app.ads2.ViewUtils2;

import hu.selronia.tibowa.ui.watch_face.WatchFaceStore;

import java.util.Locale;

public final class WatchFaceSettingsBinding extends WatchFaceSettingSheetBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * titleListener goes on toggleGroup and subtitleListener on sliderFirst, both during a
     * full pass only.
     */
    public final ValueChangeListener titleListener = new ValueChangeListener(this, 0);
    public final ValueChangeListener subtitleListener = new ValueChangeListener(this, 1);
    // Dirty flags of the pending bindings.
    public long itemDescription = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // Fills slots 11 to 22 of the view array; slots 0 to 10 are taken by the constructor.
        sparseIntArray.put(R.id.dialog_main_buttons, 11);
        sparseIntArray.put(2131362197, 12);
        sparseIntArray.put(2131364511, 13);
        sparseIntArray.put(2131364509, 14);
        sparseIntArray.put(2131364508, 15);
        sparseIntArray.put(2131364513, 16);
        sparseIntArray.put(2131364512, 17);
        sparseIntArray.put(2131364544, 18);
        sparseIntArray.put(2131364543, 19);
        sparseIntArray.put(2131364542, 20);
        sparseIntArray.put(2131362195, 21);
        sparseIntArray.put(2131362196, 22);
    }

    public WatchFaceSettingsBinding(View view) {
        this(view, bindViews(view));
    }

    private WatchFaceSettingsBinding(View view, Object[] r0) {
        // Slot 0 is the root layout and slots 1 to 10 become the base class fields, so these casts
        // and indexes must match the slot order bindViews returns.
        super(view, (MaterialButtonToggleGroup) r0[1], (TextInputEditText) r0[2], (TextInputEditText) r0[10], (TextInputLayout) r0[9], (MaterialTextView) r0[8], (Slider) r0[7], (MaterialTextView) r0[5], (MaterialTextView) r0[4], (TextInputEditText) r0[6], (Slider) r0[3]);
        ((LinearLayoutCompat) r0[0]).setTag(null);
        this.toggleGroup.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.sliderFirst.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.inputValue.setTag(null);
        this.sliderSecond.setTag(null);
        class_(view);
        // Tags are cleared before continue_ queues the first full pass, which sets every bound
        // view once.
        continue_();
    }

    // Maps the layout's views and binds the included layout before the views reach the base class.
    private static Object[] bindViews(View view) {
        // 23 slots cover the highest slot number, 22, in VIEW_IDS.
        final Object[] r0 = lpt6.volatile_(view, 23, VIEW_IDS);
        MaterialButton fromTimerMillis = (MaterialButton) r0[21];
        MaterialButton materialButton2 = (MaterialButton) r0[22];
        ConstraintLayout constraintLayout = (ConstraintLayout) r0[12];
        Object included = r0[11];
        // Slot 11 is bound only if it is present in the inflated view.
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        MaterialButton materialButton3 = (MaterialButton) r0[15];
        MaterialButton materialButton4 = (MaterialButton) r0[14];
        MaterialTextView materialTextView = (MaterialTextView) r0[13];
        MaterialTextView materialTextView2 = (MaterialTextView) r0[17];
        MaterialTextView colorHex = (MaterialTextView) r0[16];
        AppCompatImageView imageView = (AppCompatImageView) r0[20];
        AppCompatImageView imageView2 = (AppCompatImageView) r0[19];
        AppCompatImageView imageView3 = (AppCompatImageView) r0[18];
        return r0;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            this.itemDescription = 64;
        }
        transient_();
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            return this.itemDescription != 0;
        }
    }

    @Override
    public final boolean interface_(int localFieldId, int operation, Object value) {
        // Only operation 0 marks a flag; any other value returns false and requests no rebind.
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) value;
                return onChangeTitle(operation);
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) value;
                return onChangeSubtitle(operation);
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) value;
                // Slot 2 holds the language live data in default_, so the flag set here drives the
                // language text.
                return onChangeTimer(operation);
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) value;
                if (operation == 0) {
                    synchronized (this) {
                        // Slot 3 is the timer-value live data; flag 8 refreshes the first slider
                        // and the percentage text.
                        this.itemDescription |= 8L;
                        return true;
                    }
                }
                return false;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Flag 1 makes the next pass reread the title length for the first input and the second
     * slider.
     */
    public final boolean onChangeTitle(int operation) {
        if (operation != 0) {
            return false;
        }
        synchronized (this) {
            this.itemDescription |= 1L;
            return true;
        }
    }

    /**
     * Flag 2 makes the next pass reapply the checked button from the subtitle color.
     */
    public final boolean onChangeSubtitle(int operation) {
        if (operation != 0) {
            return false;
        }
        synchronized (this) {
            this.itemDescription |= 2L;
            return true;
        }
    }

    /**
     * Flag 4 joins 32|64 in the mask 100 that guards the language text.
     */
    public final boolean onChangeTimer(int operation) {
        if (operation != 0) {
            return false;
        }
        synchronized (this) {
            this.itemDescription |= 4L;
            return true;
        }
    }

    @Override
    public final void default_() {
        long value;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps a change arriving mid-pass for the
            // next pass instead of losing it.
            value = this.itemDescription;
            this.itemDescription = 0;
        }
        DeviceCapabilities watchFaceSettingsModel = this.settingsModel;
        WatchFaceStore watchFaceViewModel = this.watchFaceViewModel;
        // 80 is 16|64: visibility is recomputed when the capabilities model changes or on a full
        // pass.
        long visibilityFlags = value & 80;
        int visibility;
        if (visibilityFlags != 0) {
            boolean isRound;
            if (watchFaceSettingsModel != null) {
                // A null capabilities model counts as not round, which hides the six views set at
                // the end.
                isRound = watchFaceSettingsModel.isRoundScreen();
            } else {
                isRound = false;
            }
            if (visibilityFlags != 0) {
                value |= isRound ? 1024L : 512L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so a round screen shows those six views and
            // any other screen hides them.
            visibility = !isRound ? 8 : 0;
        } else {
            visibility = 0;
        }
        float timerValue = 0.0F;
        String str = null;
        float sliderValue;
        String str2;
        int checkedId;
        String language;
        boolean noLanguage;
        String str13;
        // 111 is 1|2|4|8|32|64, so live data is read only when one of the four slots or a full
        // pass is pending; each inner mask adds one slot's flag to 32|64.
        if ((value & 111) != 0) {
            if ((value & 97) != 0) {
                MutableLiveData longLiveData;
                if (watchFaceViewModel != null) {
                    longLiveData = watchFaceViewModel.titleLength;
                } else {
                    longLiveData = null;
                }
                const_(0, longLiveData);
                Long length;
                if (longLiveData != null) {
                    length = (Long) longLiveData.getValue();
                } else {
                    length = null;
                }
                // A null length counts as 0. For a length of 30 the second slider gets 120 and the
                // text gets (160 - 30) / 10 = 13; with no length the values are 150 and 16.
                float values = length == null ? 0L : length.longValue();
                sliderValue = 150.0F - values;
                int remaining = (int) (160.0F - values) / 10;
                str2 = this.inputFirst.getResources().getString(R.string.frm____, Integer.valueOf(remaining));
            } else {
                sliderValue = 0.0F;
                str2 = null;
            }
            if ((value & 98) != 0) {
                MutableLiveData integerLiveData2;
                if (watchFaceViewModel != null) {
                    integerLiveData2 = watchFaceViewModel.subtitleColor;
                } else {
                    integerLiveData2 = null;
                }
                const_(1, integerLiveData2);
                // The checked button id comes from lpt6.synchronized_ applied to the color value,
                // which may be null.
                checkedId = lpt6.synchronized_(integerLiveData2 != null ? (Integer) integerLiveData2.getValue() : null);
            } else {
                checkedId = 0;
            }
            long languageFlags = value & 100;
            if (languageFlags != 0) {
                MutableLiveData stringLiveData;
                if (watchFaceViewModel != null) {
                    stringLiveData = watchFaceViewModel.language;
                } else {
                    stringLiveData = null;
                }
                const_(2, stringLiveData);
                if (stringLiveData != null) {
                    language = (String) stringLiveData.getValue();
                } else {
                    language = null;
                }
                // A null language is treated as the default language below.
                noLanguage = language == null;
                if (languageFlags != 0) {
                    value |= noLanguage ? 256L : 128L;
                }
            } else {
                language = null;
                noLanguage = false;
            }
            if ((value & 104) != 0) {
                MutableLiveData floatLiveData;
                if (watchFaceViewModel != null) {
                    floatLiveData = watchFaceViewModel.timerValue;
                } else {
                    floatLiveData = null;
                }
                const_(3, floatLiveData);
                Float float_;
                if (floatLiveData != null) {
                    float_ = (Float) floatLiveData.getValue();
                } else {
                    float_ = null;
                }
                if (float_ != null) {
                    // A null timer value leaves the value at 0.
                    timerValue = float_;
                }
                // Rounds to the nearest tenth, then shows it as a whole percentage: 0.456 gives
                // round(4.56) = 5, times 10 = 50.
                int round = Math.round(10.0F * timerValue) * 10;
                str13 = this.inputValue.getResources().getString(R.string.percentage, Integer.valueOf(round));
            } else {
                timerValue = 0.0F;
                str13 = null;
            }
        } else {
            timerValue = 0.0F;
            sliderValue = 0.0F;
            str13 = null;
            str2 = null;
            language = null;
            checkedId = 0;
            noLanguage = false;
        }
        long languageFlags = value & 100;
        boolean isDefault;
        if (languageFlags != 0) {
            // A missing language and the literal DEFAULT both select the default-language text;
            // 4096 marks that choice and 2048 marks a real tag to look up.
            isDefault = "DEFAULT".equals(noLanguage ? "DEFAULT" : language);
            if (languageFlags != 0) {
                if (isDefault) {
                    value |= 4096;
                } else {
                    value |= 2048;
                }
            }
        } else {
            isDefault = false;
        }
        Locale locale;
        String displayName;
        // The display name is built only for a real tag; Locale.forLanguageTag turns a tag such as
        // en-US into a locale whose name is given in the default display locale.
        if ((value & 2048) != 0 && (locale = Locale.forLanguageTag(language)) != null) {
            displayName = locale.getDisplayName();
        } else {
            displayName = null;
        }
        long languageTextFlags = value & 100;
        // With language flags pending the text is the default-language string or the display name;
        // otherwise it is null, and the input is not written below.
        String str4 = languageTextFlags != 0 ? isDefault ? this.inputSecond.getResources().getString(R.string.pref_language_default) : displayName : str;
        if ((value & 98) != 0) {
            // Reapplied on a color change or a full pass, since 98 is 2|32|64.
            CheckedBindingAdapter.setCheckedId(this.toggleGroup, checkedId);
        }
        if ((value & 64) != 0) {
            // Listeners are attached only on a full pass, so they are set once rather than on each
            // value change.
            CheckedBindingAdapter.setListener(this.toggleGroup, this.titleListener);
            ListenerBindingAdapters.setListener(this.sliderFirst, this.subtitleListener);
        }
        // inputFirst and sliderSecond both derive from the title length, so they change together.
        if ((value & 97) != 0) {
            ViewUtils2.setTextIfChanged(this.inputFirst, str2);
            ListenerBindingAdapters.setValue(this.sliderSecond, sliderValue);
        }
        if (languageTextFlags != 0) {
            ViewUtils2.setTextIfChanged(this.inputSecond, str4);
        }
        if ((value & 80) != 0) {
            // All six views share one visibility, so the rows appear or vanish together.
            this.inputLayout.setVisibility(visibility);
            this.titleText.setVisibility(visibility);
            this.sliderFirst.setVisibility(visibility);
            this.valueText.setVisibility(visibility);
            this.unitText.setVisibility(visibility);
            this.inputValue.setVisibility(visibility);
        }
        // sliderFirst takes the raw timer value, while inputValue shows the rounded
        // text.
        if ((value & 104) != 0) {
            ListenerBindingAdapters.setValue(this.sliderFirst, timerValue);
            ViewUtils2.setTextIfChanged(this.inputValue, str13);
        }
    }

    @Override
    public final void setViewModel(DeviceCapabilities deviceCapabilities) {
        this.settingsModel = deviceCapabilities;
        // Storing the model before setting flag 16 ensures the pass that flag triggers reads the
        // new model.
        synchronized (this) {
            this.itemDescription |= 16;
        }
        notifyPropertyChanged(30);
        transient_();
    }
}
