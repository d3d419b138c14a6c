package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * The text page's values (TextFragment), read from the settings store in the order of the text
 * settings (AppPreferences.TEXT_DEFAULTS): the repeat interval the value list picks, the six text
 * switches the watch's texts are built with (MiBandIntentService.showText: conversion, alphanumeric,
 * emoticon, uppercase, line separator, character replacement; held under the page's names), the
 * line separator, and the two inputs of a new character replacement (empty).
 */
public class TextViewModel extends ApplicationViewModel {
    /** The text switches' keys, in the order of the six switch values below. */
    public static final String[] SWITCH_KEYS = AppPreferences.TEXT_PREFERENCE_KEYS;
    static final boolean[] SWITCH_DEFAULTS = {true, false, true, false, false, false};

    public final MutableLiveData<Long> selectedValueId = new MutableLiveData<>();
    public final MutableLiveData<String> toValue = new MutableLiveData<>();
    public final MutableLiveData<Boolean> replaceVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> editVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearFrom = new MutableLiveData<>();
    public final MutableLiveData<Boolean> clearTo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> addEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resetEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> fromInput = new MutableLiveData<>();
    public final MutableLiveData<String> toInput = new MutableLiveData<>();

    public TextViewModel(@NonNull Application application) {
        super(application);
        load(null);
    }

    /** The six switch values, in the order of SWITCH_KEYS. */
    @SuppressWarnings("unchecked")
    public final MutableLiveData<Boolean>[] switches() {
        return new MutableLiveData[]{replaceVisible, editVisible, clearFrom, clearTo, addEnabled, resetEnabled};
    }

    @Override
    public void load(@Nullable Bundle bundle) {
        AppPreferences settings = AppContext.instance.getPreferences();
        selectedValueId.setValue(settings.getLong("pref_text_reminder_repeat_interval", 20L));
        MutableLiveData<Boolean>[] switches = switches();
        for (int i = 0; i < switches.length; i++) {
            switches[i].setValue(settings.getBoolean(SWITCH_KEYS[i], SWITCH_DEFAULTS[i]));
        }
        toValue.setValue(settings.getString("pref_text_line_separator_value", AppPreferences.DEFAULT_LINE_SEPARATOR));
        fromInput.setValue("");
        toInput.setValue("");
    }
}
