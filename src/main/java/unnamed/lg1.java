package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume down pattern, stored (TouchFunctionObserver). */
public final class lg1 extends TouchFunctionObserver {
    public lg1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_DOWN_PATTERN);
    }
}
