package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's first switch (conversion): shown and stored (TextValueObserver). */
public final class ReplaceVisibleObserver extends TextValueObserver {
    public ReplaceVisibleObserver(TextFragment fragment) {
        super(fragment, 0);
    }
}
