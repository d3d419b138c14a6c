package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's skip-next pattern, stored (TouchFunctionObserver). */
public final class pg1 extends TouchFunctionObserver {
    public pg1(TouchFunctionFragment fragment) {
        super(fragment, MUSIC_SKIP_NEXT_PATTERN);
    }
}
