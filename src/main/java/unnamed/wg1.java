package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's music app: shown and stored (TouchFunctionObserver). */
public final class wg1 extends TouchFunctionObserver {
    public wg1(TouchFunctionFragment fragment) {
        super(fragment, MUSIC_APP);
    }
}
