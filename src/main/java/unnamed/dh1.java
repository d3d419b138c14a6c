package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume up step: shown and stored (TouchFunctionObserver). */
public final class dh1 extends TouchFunctionObserver {
    public dh1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_UP_STEP);
    }
}
