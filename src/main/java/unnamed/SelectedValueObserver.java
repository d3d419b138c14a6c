package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's repeat interval: shown by its label and stored (TextValueObserver). */
public final class SelectedValueObserver extends TextValueObserver {
    public SelectedValueObserver(TextFragment fragment) {
        super(fragment, REPEAT_INTERVAL);
    }
}
