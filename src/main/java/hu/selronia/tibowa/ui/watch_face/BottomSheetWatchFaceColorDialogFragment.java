package hu.selronia.tibowa.ui.watch_face;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.NavHostFragment;

import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.charts.FragmentObserver;
import app.ui.binding.WatchFaceColorBinding;
import app.ui.binding.WatchFaceColorSheetBinding;
import app.ui.editors.EditorActionHandler;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.ui.BaseBottomSheetFragment;

/**
 * The colour sheet of the watch-face editor: edits one element colour (solid or a gradient of
 * stops), offers the colours already used on the face, and hands the result back to the editor
 * under "watch_face_color_values_changed".
 */
public class BottomSheetWatchFaceColorDialogFragment extends BaseBottomSheetFragment {
    public WatchFaceColorSheetBinding binding;
    public WatchFaceColorViewModel viewModel;
    public WatchFaceColorAdapter colorAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = new WatchFaceColorBinding(
                inflater.inflate(R.layout.bottom_sheet_watch_face_color, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(WatchFaceColorViewModel.class);
        viewModel.load(getArguments());
        setupView(view, savedInstanceState, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.viewModel = viewModel;

        viewModel.color.observe(getViewLifecycleOwner(), new WatchFaceColorObserver(this, 0));
        viewModel.selectedIndex.observe(getViewLifecycleOwner(), new WatchFaceColorObserver(this, 1));
        viewModel.usedColors.observe(getViewLifecycleOwner(), new FragmentObserver(this, view, 2));

        binding.toggleGroup.addOnButtonCheckedListener(new ToggleCheckedListener(this, 8));
        binding.primaryColorView.setOnClickListener(new WatchFaceColorClickListener(this, 0));
        binding.tertiaryColorView.setOnClickListener(new WatchFaceColorClickListener(this, 1));
        binding.saveButton.setOnClickListener(new WatchFaceColorClickListener(this, 2));
        binding.cancelButton.setOnClickListener(new WatchFaceColorClickListener(this, 3));
        ClipboardManager clipboard =
                (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        binding.copyButton.setOnClickListener(new WatchFaceColorClipListener(this, clipboard, 0));
        binding.pickButton.setOnClickListener(new WatchFaceColorClipListener(this, clipboard, 1));
        binding.hexInput.setOnEditorActionListener(new EditorActionHandler(this, 1));
        binding.colorPicker.attachBrightnessSlider(binding.brightnessBar);
        binding.colorPicker.setColorListener((ColorEnvelopeListener) (envelope, fromUser) ->
                onPickerColor(envelope.getColor(), envelope.getHexCode()));
    }

    /**
     * The picker's colour goes to the selected stop of the edited colour; the hex field shows it.
     */
    public final void onPickerColor(int pickedColor, String hex) {
        if (binding == null) {
            return;
        }
        binding.hexInput.setText(hex);
        WatchFaceColor color = (WatchFaceColor) viewModel.color.getValue();
        Integer index = (Integer) viewModel.selectedIndex.getValue();
        if (color == null || index == null || index >= color.getColors().length) {
            return;
        }
        color.getColors()[index] = pickedColor;
        binding.secondaryColorView.setWatchFaceColor(color);
        binding.gradientView.updateGradient();
    }

    /**
     * Saving hands the edited colour to the screen that opened the sheet.
     */
    @Override
    public boolean canDismiss() {
        NavBackStackEntry previous = NavHostFragment.findNavController(this).getPreviousBackStackEntry();
        if (previous != null && viewModel != null) {
            previous.getSavedStateHandle().set("watch_face_color_values_changed", viewModel.color.getValue());
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        colorAdapter = null;
        binding = null;
    }
}
