package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's volume down step: shown and stored (TouchFunctionObserver). */
public final class fh1 extends TouchFunctionObserver {
    public fh1(TouchFunctionFragment fragment) {
        super(fragment, VOLUME_DOWN_STEP);
    }
}
