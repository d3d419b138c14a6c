package hu.selronia.tibowa.ui.text;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.SortedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.Collator;

import app.adapter.ClickDispatcher;
import app.device.AppContext;
import app.pulse.ChipSortCallback;
import app.pulse.ObserverDispatcher;
import app.ui.editors.ChipItem;
import app.ui.editors.EditorActionHandler;
import app.ui.editors.SettingsViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.databinding.FragmentTextBinding;
import hu.selronia.tibowa.ui.AdFreeFragment;

/**
 * The character replacements of the notification text: pairs of a text to find and its
 * replacement, shown as chips (ChipSortCallback kind 3 keeps the chips in step with chipList). The
 * stored pairs come from the view model's wristState as JSON ({"f": find, "r": replace}), which
 * ObserverDispatcher kind 5 turns into chips; the inputs show faceState and alarmState. Adding,
 * removing (ClickDispatcher of the chips) and undoing a removal store the pairs again.
 */
public final class TextFragment extends AdFreeFragment {
    public static final String KEY_REPLACEMENTS = "pref_text_character_replacement_value";

    public FragmentTextBinding binding;
    public SettingsViewModel viewModel;
    public final SortedList chipList = new SortedList(ChipItem.class, new ChipSortCallback(this, 3));
    public Collator collator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        binding = new FragmentTextBinding(inflater.inflate(R.layout.fragment_text, container, false));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        viewModel.faceState.observe(getViewLifecycleOwner(), value -> showText(binding.textInput, value));
        viewModel.alarmState.observe(getViewLifecycleOwner(), value -> showText(binding.valueInput, value));
        viewModel.wristState.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 5));
        binding.addButton.setOnClickListener(new ClickDispatcher(this, 24));
        binding.valueInput.setOnEditorActionListener(new EditorActionHandler(this, 0));
        viewModel.load(savedInstanceState);
    }

    private static void showText(TextView view, Object value) {
        String text = value != null ? value.toString() : "";
        if (!text.contentEquals(view.getText())) {
            view.setText(text);
        }
    }

    /** The add button. */
    public final void onClick(View view) {
        onAddReplacement((TextView) view);
    }

    /** Adds the pair in the two inputs as a chip and stores the pairs; an empty half adds nothing. */
    public final void onAddReplacement(TextView view) {
        String find = String.valueOf(binding.textInput.getText());
        String replace = String.valueOf(binding.valueInput.getText());
        if (find.isEmpty() || replace.isEmpty()) {
            return;
        }
        chipList.add(new ChipItem(find, replace));
        viewModel.faceState.setValue("");
        viewModel.alarmState.setValue("");
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        updateChips();
    }

    /** Stores the pairs of chipList as JSON under KEY_REPLACEMENTS (removed when there are none). */
    public final void updateChips() {
        JSONArray array = new JSONArray();
        for (int i = 0; i < chipList.size(); i++) {
            ChipItem item = (ChipItem) chipList.get(i);
            try {
                array.put(new JSONObject().put("f", item.label).put("r", item.value));
            } catch (JSONException e) {
                AppContext.instance.logError("TextFragment.onSaveCharReplacement() ", e);
            }
        }
        if (array.length() > 0) {
            getPrefs().putString(KEY_REPLACEMENTS, array.toString());
        } else {
            getPrefs().remove(KEY_REPLACEMENTS);
        }
    }

    /** After a removed pair is put back (the snackbar's undo): the pairs are stored again. */
    public final void refresh() {
        updateChips();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
