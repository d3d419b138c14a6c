package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's skip-previous pattern, stored (TouchFunctionObserver). */
public final class sg1 extends TouchFunctionObserver {
    public sg1(TouchFunctionFragment fragment) {
        super(fragment, MUSIC_SKIP_PREVIOUS_PATTERN);
    }
}
