package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's music pattern, stored (TouchFunctionObserver). */
public final class vg1 extends TouchFunctionObserver {
    public vg1(TouchFunctionFragment fragment) {
        super(fragment, MUSIC_PATTERN);
    }
}
