package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's ringer mode: its editor (TouchFunctionClickListener, request 2). */
public final class lh1 extends TouchFunctionClickListener {
    public lh1(TouchFunctionFragment fragment) {
        super(fragment, RINGER_MODE);
    }
}
