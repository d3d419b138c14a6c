package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume up pattern, stored (TouchFunctionObserver). */
public final class jh1 extends TouchFunctionObserver {
    public jh1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_UP_PATTERN);
    }
}
