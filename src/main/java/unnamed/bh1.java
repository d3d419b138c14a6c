package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's phone search ringtone, stored (TouchFunctionObserver). */
public final class bh1 extends TouchFunctionObserver {
    public bh1(TouchFunctionFragment fragment) {
        super(fragment, RINGTONE);
    }
}
