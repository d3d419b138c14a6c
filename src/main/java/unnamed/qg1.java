package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's flashlight clear button (TouchFunctionClickListener). */
public final class qg1 extends TouchFunctionClickListener {
    public qg1(TouchFunctionFragment fragment) {
        super(fragment, CLEAR_FLASHLIGHT);
    }
}
