package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume up clear button (TouchFunctionClickListener). */
public final class xg1 extends TouchFunctionClickListener {
    public xg1(TouchFunctionFragment fragment) {
        super(fragment, CLEAR_VOLUME_UP);
    }
}
