package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's line separator switch: shown and stored (TextValueObserver). */
public final class AddEnabledObserver extends TextValueObserver {
    public AddEnabledObserver(TextFragment fragment) {
        super(fragment, 4);
    }
}
