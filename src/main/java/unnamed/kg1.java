package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume down clear button (TouchFunctionClickListener). */
public final class kg1 extends TouchFunctionClickListener {
    public kg1(TouchFunctionFragment fragment) {
        super(fragment, CLEAR_VOLUME_DOWN);
    }
}
