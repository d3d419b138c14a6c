package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's mute toggle pattern, stored (TouchFunctionObserver). */
public final class og1 extends TouchFunctionObserver {
    public og1(TouchFunctionFragment fragment) {
        super(fragment, MUTE_TOGGLE_PATTERN);
    }
}
