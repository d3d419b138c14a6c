package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's line separator: shown and stored (TextValueObserver). */
public final class ToValueObserver extends TextValueObserver {
    public ToValueObserver(TextFragment fragment) {
        super(fragment, LINE_SEPARATOR);
    }
}
