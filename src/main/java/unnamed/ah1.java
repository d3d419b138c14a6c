package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume up step button: its editor (TouchFunctionClickListener, request 3). */
public final class ah1 extends TouchFunctionClickListener {
    public ah1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_UP_STEP);
    }
}
