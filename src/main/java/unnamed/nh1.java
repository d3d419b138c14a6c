package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's mute toggle clear button (TouchFunctionClickListener). */
public final class nh1 extends TouchFunctionClickListener {
    public nh1(TouchFunctionFragment fragment) {
        super(fragment, CLEAR_MUTE_TOGGLE);
    }
}
