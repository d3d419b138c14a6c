package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's music app clear button (TouchFunctionClickListener). */
public final class mh1 extends TouchFunctionClickListener {
    public mh1(TouchFunctionFragment fragment) {
        super(fragment, CLEAR_MUSIC_APP);
    }
}
