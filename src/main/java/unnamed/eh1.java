package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume down step button: its editor (TouchFunctionClickListener, request 4). */
public final class eh1 extends TouchFunctionClickListener {
    public eh1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_DOWN_STEP);
    }
}
