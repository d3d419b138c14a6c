package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's second switch (alphanumeric only): shown and stored (TextValueObserver). */
public final class EditVisibleObserver extends TextValueObserver {
    public EditVisibleObserver(TextFragment fragment) {
        super(fragment, 1);
    }
}
