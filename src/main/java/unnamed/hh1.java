package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's phone search switch: sets or clears its pattern (TouchFunctionObserver). */
public final class hh1 extends TouchFunctionObserver {
    public hh1(TouchFunctionFragment fragment) {
        super(fragment, SEARCH_PHONE_STATE);
    }
}
