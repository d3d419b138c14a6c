package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's fourth switch (uppercase): shown and stored (TextValueObserver). */
public final class ClearToObserver extends TextValueObserver {
    public ClearToObserver(TextFragment fragment) {
        super(fragment, 3);
    }
}
