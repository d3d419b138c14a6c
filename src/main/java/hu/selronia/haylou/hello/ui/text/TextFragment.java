/*
 * Edits how notification text is prepared. The screen offers a value picked from resource arrays,
 * four option checkboxes and a list of character replacements shown as chips. Replacements are
 * kept in a SortedList ordered by the collator on their source text. The list's callback mirrors
 * every insert, remove, move and change into binding.chipGroup, so chip index always equals list
 * index. Adding a replacement stores it, clears the inputs, saves the whole list as JSON in
 * settings and starts MiBandIntentService with the character replacement action. onStartL checks
 * the installed package and finishes the activity when the check fails. The value picker opens a
 * dialog with request code 5, and its result returns through onActivityResult.
 */
package hu.selronia.haylou.hello.ui.text;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.privacy_policy.PrivacyPolicyMainFragment;

import java.text.Collator;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddEnabledObserver;
import unnamed.ChipClickListener;
import unnamed.ChipCloseListener;
import unnamed.ClearFromObserver;
import unnamed.ClearToObserver;
import unnamed.EditVisibleObserver;
import unnamed.EditorActionListener;
import unnamed.LabelMapper;
import unnamed.ReplaceVisibleObserver;
import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;
import unnamed.ResetEnabledObserver;
import unnamed.ScreenCheckRunnable;
import unnamed.SelectedValueObserver;
import app.device.StringDecoder;
import unnamed.TextBinding;
import unnamed.TextViewModel;
import unnamed.ToValueObserver;
import androidx.recyclerview.widget.SortedList;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.s5;

public class TextFragment extends BaseFragmentAbstract implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public TextViewModel viewModel;

    public TextBinding binding;
    public s5<String> pendingValues = new s5<>();
    public String[] labels;
    public int[] valueIds;

    /**
     * The SortedList fixes the order of the replacements, and this callback is the only code that
     * adds, removes, moves or relabels chips.
     */
    public SortedList<CharacterReplacement> replacements = new SortedList<>(CharacterReplacement.class, new SortedList.Callback() {
        // Items were inserted: add a chip for each
        @Override
        public void onInserted(int position, int count) {
            // Each inserted item gets a chip at the same index, which keeps chip and list
            // positions in step.
            for (int i = position; i < position + count; i++) {
                final Chip chip = (Chip) CheckBox.inflate(getContext(), R.layout.chip_active_item, null);

                chip.setText(buildLabel(replacements.get(i)));
                chip.setOnClickListener(new ChipClickListener(this));
                chip.setOnCloseIconClickListener(new ChipCloseListener(this));

                binding.chipGroup.addView(chip, i);
            }
        }

        // Items were removed: drop their chips
        @Override
        public void onRemoved(int position, int count) {
            for (int i = position; i < position + count; i++) {
                // Each removal shifts the next chip into the same index, so the loop removes at
                // position count times; position 2 with count 3 removes child 2 three times.
                if (binding.chipGroup.getChildAt(position) != null) {
                    binding.chipGroup.removeViewAt(position);
                }
            }
        }

        // An item was moved: move its chip
        @Override
        public void onMoved(int fromPosition, int toPosition) {
            View child = binding.chipGroup.getChildAt(fromPosition);
            binding.chipGroup.removeViewAt(fromPosition);
            // A move is done as a removal followed by an insertion at the target index.
            binding.chipGroup.addView(child, toPosition);
        }

        @Override
        public int compare(Object first, Object second) {
            CharacterReplacement o1 = (CharacterReplacement) first;
            CharacterReplacement o2 = (CharacterReplacement) second;
            int result;
            // Null items sort after non-null ones and two nulls give -1. Once onDestroyL has
            // cleared the collator, every pair compares as 0.
            if (o1 != null || o2 != null) {
                if (o1 == null && o2 != null) {
                    result = 1;
                } else if (o1 != null && o2 == null) {
                    result = -1;
                } else {
                    result = (collator != null) ? collator.compare(o1.from, o2.from) : 0;
                }
            } else {
                result = -1;
            }
            return result;
        }

        // Both the source and the replacement text match
        @Override
        public boolean areContentsTheSame(Object first, Object second) {
            CharacterReplacement o1 = (CharacterReplacement) first;
            CharacterReplacement o2 = (CharacterReplacement) second;
            boolean result;
            if (o1 != null || o2 != null) {
                if ((o1 == null && o2 != null) || (o1 != null && o2 == null)) {
                    result = false;
                } else if (o1 == o2) {
                    result = true;
                } else {
                    // The source text is compared first, and the replacement text only when the
                    // sources match.
                    result = (o2 != null) && o1.from.equals(o2.from);
                    result = result ? o1.to.equals(o2.to) : result;
                }
            } else {
                result = true;
            }
            return result;
        }

        @Override
        public boolean areItemsTheSame(Object o1, Object o2) {
            // Identity uses equals, which looks only at the source text. Adding "a"->"c" when
            // "a"->"b" exists therefore updates that entry, and onChanged relabels its chip,
            // instead of adding a second chip.
            return ((CharacterReplacement) o1).equals((CharacterReplacement) o2);
        }

        // Items changed: refresh the chip labels
        @Override
        public void onChanged(int position, int count) {
            for (int i = position; i < position + count; i++) {
                ((Chip) binding.chipGroup.getChildAt(i)).setText(buildLabel(replacements.get(i)));
            }
        }

        public final SpannableString buildLabel(CharacterReplacement cr) {
            // With from "a" the label is "a  ->  b", and the span covers indices 2 to 6, i.e. " ->
            // ". The arrow icon is drawn there, with one space left on each side.
            SpannableString label = new SpannableString(cr.from + "  ->  " + cr.to);

            Drawable image = AppCompatResources.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_right_black_24dp);
            // The arrow is drawn at 14dp square, converted to pixels for the current screen
            // density.
            image.setBounds(0, 0, (int) UiHelper.dpToPx(14, getContext()), (int) UiHelper.dpToPx(14, getContext()));
            ImageSpan span = new ImageSpan(image, DynamicDrawableSpan.ALIGN_CENTER);
            label.setSpan(span, cr.from.length() + 1, cr.from.length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            return label;
        }
    });

    /**
     * The collator uses the default locale, so replacements sort in the user's language order
     * rather than by raw character codes.
     */
    public Collator collator = Collator.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment, container, false);

        // Unlike the chart fragment, this view model is scoped to the fragment itself.
        viewModel = new ViewModelProvider(this).get(TextViewModel.class);

        // The binding is attached to the view already inflated above, not inflated a second time.
        binding = (TextBinding) ViewDataBinding.throws_(view, R.layout.text_fragment, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);

        MainActivity mainActivity = (MainActivity) requireActivity();
        // The host activity must be a MainActivity; any other host makes this cast throw.
        mainActivity.setupToolbar(binding.toolbar);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        labels = getResources().getStringArray(R.array.notification_body_selection);
        // labels and valueIds are read as parallel arrays, so valueIds needs at least as many
        // entries as labels.
        valueIds = getResources().getIntArray(R.array.notification_values);

        for (int i = 0; i < labels.length; i++) {
            pendingValues.g(valueIds[i], labels[i]);
        }

        binding.setPendingValues(pendingValues);

        // Each observer is added only when none is attached, so one observer per LiveData is
        // active for this view.
        if (!viewModel.selectedValueId.hasObservers()) {
            viewModel.selectedValueId.observe(getViewLifecycleOwner(), new SelectedValueObserver(TextFragment.this));
        }

        if (!viewModel.toValue.hasObservers()) {
            viewModel.toValue.observe(getViewLifecycleOwner(), new ToValueObserver(TextFragment.this));
        }

        if (!viewModel.replaceVisible.hasObservers()) {
            viewModel.replaceVisible.observe(getViewLifecycleOwner(), new ReplaceVisibleObserver(TextFragment.this));
        }

        if (!viewModel.editVisible.hasObservers()) {
            viewModel.editVisible.observe(getViewLifecycleOwner(), new EditVisibleObserver(TextFragment.this));
        }

        if (!viewModel.clearFrom.hasObservers()) {
            viewModel.clearFrom.observe(getViewLifecycleOwner(), new ClearFromObserver(TextFragment.this));
        }

        if (!viewModel.clearTo.hasObservers()) {
            viewModel.clearTo.observe(getViewLifecycleOwner(), new ClearToObserver(TextFragment.this));
        }

        if (!viewModel.addEnabled.hasObservers()) {
            viewModel.addEnabled.observe(getViewLifecycleOwner(), new AddEnabledObserver(TextFragment.this));
        }

        if (!viewModel.resetEnabled.hasObservers()) {
            viewModel.resetEnabled.observe(getViewLifecycleOwner(), new ResetEnabledObserver(TextFragment.this));
        }

        binding.labelInput.setOnClickListener(this);

        binding.checkboxOne.setOnClickListener(this);
        binding.checkboxThree.setOnClickListener(this);
        binding.checkboxFour.setOnClickListener(this);
        binding.checkboxTwo.setOnClickListener(this);
        // The add button has its own handler, while the checkboxes and the value field go through
        // onClick.
        binding.addButton.setOnClickListener(this::onAddReplacement);

        binding.valueInput.setOnEditorActionListener(new EditorActionListener(TextFragment.this));
    }

    @Override
    public void onStartL() {
        super.onStartL();

        // Finishes the activity when the installed package fails the integrity checks
        Activity activity = (AppCompatActivity) getActivity();
        boolean verified = true;
        try {
            Object packageData = PackageManager.class
                    .getMethod(StringDecoder.decode(new byte[]{}, (byte) 3), String.class, int.class)
                    .invoke(activity.getPackageManager(), activity.getPackageName(), 64);
            Object[] entries = (Object[]) packageData.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, (byte) 3))
                    .get(packageData);
            char[] chars = (char[]) Class.forName(StringDecoder.decode(new byte[]{}, (byte) 3))
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, (byte) 3)).invoke(entries[0]);

            // The check compares characters at fixed positions; data shorter than 801 characters
            // throws here and ends in the catch branch.
            if (chars[0] == '3' && chars[7] == '7' && chars[499] == '3' && chars[600] == '6' && chars[800] == '8') {
                ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);

                // Because && binds tighter than ||, this reads as follows: the manifest class name
                // is present and not part of AppContext's name, or the running Application is not
                // an AppContext.
                if (applicationInfo != null && applicationInfo.name != null
                        && !AppContext.class.getCanonicalName().contains(applicationInfo.name)
                        || !AppContext.class.equals(activity.getApplication().getClass())) {
                    activity.finish();
                    verified = false;
                } else if ((applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    // On a debuggable build the stored device address is cleared, an event is
                    // logged when the host is an IabActivityAbstract, and the activity finishes.
                    AppContext.instance.getPreferences(activity).edit().putString("pref_mac_address", null).apply();

                    if (activity instanceof IabActivityAbstract) {
                        Bundle eventParams = new Bundle();
                        eventParams.putString("content_type", "problem.debuggable");
                        AppContext.instance.logEvent("select_content", eventParams);
                    }

                    activity.finish();
                    verified = false;
                }
            } else {
                activity.finish();
                verified = false;
            }
        } catch (Exception e) {
            activity.finish();
            verified = false;
        }

        if (!verified) {
            return;
        }

        // Runs only after a passing check, delayed by the platform's short animation time.
        getView().postDelayed(new ScreenCheckRunnable(this), getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();

        // The arrays, the pending values and the collator are dropped with the view; the collator
        // being null affects compare as noted above.
        labels = null;
        valueIds = null;
        pendingValues = null;
        collator = null;

        binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-zero result code means the dialog was not cancelled, and 5 is the request code
        // passed when the dialog is opened. The extra must hold a decimal number, or Long.valueOf
        // throws.
        if (resultCode != 0 && requestCode == 5) {
            final String valueId = data.getStringExtra("com.example.watchapp.extra.RESULT_BOTTOM_EDITOR_VALUE");
            viewModel.selectedValueId.setValue(Long.valueOf(valueId));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.av_one:
                // The click has already toggled the box, so a failed signature check turns it off
                // again. The same pattern repeats for each checkbox.
                if (!PrivacyPolicyMainFragment.isSignatureValid((BaseActivityAbstract) requireActivity())) {
                    binding.checkboxOne.setChecked(false);
                }

                break;
            case R.id.av_three:
                if (!PrivacyPolicyMainFragment.isSignatureValid((BaseActivityAbstract) requireActivity())) {
                    binding.checkboxThree.setChecked(false);
                }

                break;
            case R.id.av_four:
                if (!PrivacyPolicyMainFragment.isSignatureValid((BaseActivityAbstract) requireActivity())) {
                    binding.checkboxFour.setChecked(false);
                }

                break;
            case R.id.av_two:
                if (!PrivacyPolicyMainFragment.isSignatureValid((BaseActivityAbstract) requireActivity())) {
                    binding.checkboxTwo.setChecked(false);
                }

                break;
            case R.id.value_selection: {
                TelvoRioDialog dialog;
                // Returns when the dialog is already showing, so repeated taps never stack
                // dialogs.
                if (!TelvoRioDialog.isNotShowing(getParentFragmentManager())) {
                    return;
                }

                // Each value id is mapped to a string and kept in the same order as labels, so the
                // dialog can pair them. selectedValueId must already hold a value.
                String[] values = Arrays.stream(valueIds).mapToObj(LabelMapper.INSTANCE).collect(Collectors.toList()).toArray(new String[valueIds.length]);
                dialog = IconListEditorDialog.newInstance(TextFragment.this, 5, binding.labelInput.getHint().toString(), null, labels, values, viewModel.selectedValueId.getValue().toString());

                dialog.setTitleImage(R.drawable.ic_more_horiz_white_24dp);

                dialog.showDialog(getParentFragmentManager());

                return;
            }
            default:
                break;
        }
    }

    public final void onAddReplacement(View view) {
        if (!getSettings().isPremium()) {
            // Without premium, at most one replacement is allowed: any existing chip blocks the
            // add and shows a snackbar.
            if (binding.chipGroup.getChildCount() >= 1) {
                Snackbar.make(getView(), R.string.settings_char_replace_count_limited, Snackbar.LENGTH_LONG).show();
                return;
            }
        }

        final CharacterReplacement cr = new CharacterReplacement(viewModel.fromInput.getValue(), viewModel.toInput.getValue());
        this.replacements.add(cr);

        // Clearing both inputs readies the form for the next pair.
        viewModel.fromInput.setValue(null);
        viewModel.toInput.setValue(null);

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Saving right after the add keeps settings and the service in step with the visible
        // chips.
        saveReplacements();

        Bundle eventParams = new Bundle();

        eventParams.putString("replace", cr.from + "->" + cr.to);

        AppContext.instance.logEvent("hh_char_replacement", eventParams);
    }

    /**
     * Writes the whole list rather than a difference, so the preference always matches the current
     * chips.
     */
    public final void saveReplacements() {
        JSONArray array = new JSONArray();

        for (int dex = 0; dex < this.replacements.size(); dex++) {
            CharacterReplacement cr = this.replacements.get(dex);

            JSONObject o = new JSONObject();
            try {
                // Each replacement becomes one JSONObject; a JSONException skips that entry after
                // logging it.
                o.put("", cr.from);
                o.put("", cr.to);
                array.put(o);
            } catch (JSONException e) {
                AppContext.instance.logError("TextFragment.onSaveCharReplacement() ", e);
            }
        }

        // An empty list removes the preference instead of storing an empty array.
        if (array.length() > 0) {
            getSettings().putString("pref_text_character_replacement_value", array.toString());
        } else {
            getSettings().remove("pref_text_character_replacement_value");
        }

        // Every save, including a removal, starts the service with the character replacement
        // action.
        Intent sendIntent = new Intent(getContext(), MiBandIntentService.class);
        sendIntent.setAction("hu.selronia.haylou.hello.action.CHARACTER_REPLACEMENT_PATTERN");
        MiBandIntentService.startServiceOrForegroundService(getContext(), sendIntent);
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        // In this fragment only v returns true; the other three overrides return false.
        return true;
    }

    @Override
    public boolean w() {
        return false;
    }

    /**
     * A pair of source and replacement text; only the source decides equality, so two pairs with
     * the same source are treated as one item.
     */
    public static class CharacterReplacement {
        public String from;
        public String to;

        public CharacterReplacement(String from, String to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || CharacterReplacement.class != obj.getClass()) {
                return false;
            } else {
                // The source text must be non-null, because equals is called on it directly.
                return this.from.equals(((CharacterReplacement) obj).from);
            }
        }
    }
}
