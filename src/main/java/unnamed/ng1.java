package unnamed;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's ringtone button: the ringtone picker (TouchFunctionClickListener, request 1). */
public final class ng1 extends TouchFunctionClickListener {
    public ng1(TouchFunctionFragment fragment) {
        super(fragment, RINGTONE);
    }
}
