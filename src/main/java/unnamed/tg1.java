package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's mute toggle ringer mode: shown and stored (TouchFunctionObserver). */
public final class tg1 extends TouchFunctionObserver {
    public tg1(TouchFunctionFragment fragment) {
        super(fragment, MUTE_TOGGLE_MODE);
    }
}
