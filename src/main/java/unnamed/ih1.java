package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's flashlight pattern, stored (TouchFunctionObserver). */
public final class ih1 extends TouchFunctionObserver {
    public ih1(TouchFunctionFragment fragment) {
        super(fragment, FLASHLIGHT_PATTERN);
    }
}
