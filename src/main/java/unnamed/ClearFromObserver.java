package unnamed;

import hu.selronia.haylou.hello.ui.text.TextFragment;

/** The text page's third switch (emoticons): shown and stored (TextValueObserver). */
public final class ClearFromObserver extends TextValueObserver {
    public ClearFromObserver(TextFragment fragment) {
        super(fragment, 2);
    }
}
