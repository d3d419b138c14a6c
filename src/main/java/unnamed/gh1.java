package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's phone search pattern, stored (TouchFunctionObserver). */
public final class gh1 extends TouchFunctionObserver {
    public gh1(TouchFunctionFragment fragment) {
        super(fragment, SEARCH_PHONE_PATTERN);
    }
}
