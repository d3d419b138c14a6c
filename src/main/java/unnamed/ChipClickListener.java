package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.SortedList;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/**
 * A character replacement's chip on the text page (made by the page's replacement list): a click
 * puts its text and replacement into the inputs; its close icon (ChipCloseListener) removes it and
 * stores the rest. The page is the fragment the chip is shown in.
 */
public class ChipClickListener implements View.OnClickListener {
    private final boolean close;

    public ChipClickListener(SortedList.Callback<?> list) {
        this(list, false);
    }

    ChipClickListener(SortedList.Callback<?> list, boolean close) {
        this.close = close;
    }

    @Override
    public void onClick(View chip) {
        TextFragment fragment = FragmentManager.findFragment(chip);
        if (fragment.binding == null || fragment.replacements == null) {
            return;
        }
        int index = fragment.binding.chipGroup.indexOfChild(chip);
        if (index < 0 || index >= fragment.replacements.size()) {
            return;
        }
        if (close) {
            fragment.replacements.removeItemAt(index);
            fragment.saveReplacements();
        } else {
            TextFragment.CharacterReplacement replacement = fragment.replacements.get(index);
            fragment.viewModel.fromInput.setValue(replacement.from);
            fragment.viewModel.toInput.setValue(replacement.to);
        }
    }
}
