package hu.selronia.tibowa.ui.watch_face;

import android.content.Intent;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.dispatch2.DispatchTask;
import app.pulse.ObserverDispatcher;
import app.touch.tasks.SliderChangeListener;
import app.ui.binding.WatchFaceSettingsBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseBottomSheetFragment;

import java.util.ArrayList;

/**
 * Watch-face settings sheet: the upload speed and method, the language of the face's texts and the
 * tbwf quality. Save writes the speed, method and quality to the settings.
 */
public final class BottomSheetWatchFaceSettingDialogFragment extends BaseBottomSheetFragment {
    public WatchFaceStore viewModel;
    public WatchFaceSettingsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(WatchFaceStore.class);
        binding = new WatchFaceSettingsBinding(inflater.inflate(R.layout.bottom_sheet_watch_face_setting, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.watchFaceViewModel = viewModel;
        binding.setViewModel(ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupView(view, savedInstanceState, viewModel);
        viewModel.subtitleColor.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 6));
        binding.sliderSecond.addOnChangeListener(new SliderChangeListener(this, 1));
        binding.inputSecond.setOnClickListener(new ClickDispatcher(this, 26));
        if (savedInstanceState == null) {
            viewModel.load(null);
        }
    }

    /** Offers "DEFAULT" and the languages of the phone's locale list (request code 2). */
    public static void updateLayout(BottomSheetWatchFaceSettingDialogFragment fragment) {
        if (fragment.getContext() == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        names.add(fragment.getString(R.string.pref_language_default));
        tags.add("DEFAULT");
        LocaleList locales = LocaleList.getDefault();
        for (int i = 0; i < locales.size(); i++) {
            String tag = locales.get(i).toLanguageTag();
            if (!tags.contains(tag)) {
                names.add(locales.get(i).getDisplayName());
                tags.add(tag);
            }
        }
        new DispatchTask(fragment, names.toArray(new String[0]), tags.toArray(new String[0]), 10).run();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == -1 && data != null) {
            viewModel.language.setValue(data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE"));
        }
    }

    @Override
    public boolean canDismiss() {
        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        prefs.putLong("pref_watch_face_upload_speed", (Long) viewModel.titleLength.getValue());
        prefs.putString("pref_watch_face_upload_method", (String) viewModel.preferences.getValue());
        prefs.putFloat("pref_watch_face_tbwf_quality", (Float) viewModel.timerValue.getValue());
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
