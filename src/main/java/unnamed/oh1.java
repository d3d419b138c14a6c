package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's music control switch: sets or clears its pattern (TouchFunctionObserver). */
public final class oh1 extends TouchFunctionObserver {
    public oh1(TouchFunctionFragment fragment) {
        super(fragment, MUSIC_ENABLED);
    }
}
