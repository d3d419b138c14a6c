package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's character replacement switch: shown and stored (TextValueObserver). */
public final class ResetEnabledObserver extends TextValueObserver {
    public ResetEnabledObserver(TextFragment fragment) {
        super(fragment, 5);
    }
}
