package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's phone search button: turns phone search on or off (TouchFunctionClickListener). */
public final class mg1 extends TouchFunctionClickListener {
    public mg1(TouchFunctionFragment fragment) {
        super(fragment, SEARCH_PHONE_SWITCH);
    }
}
