package unnamed;

import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/** The touch functions page's delayed start: the page is shown, the activity's loading ends. */
public final class ch1 implements Runnable {
    private final TouchFunctionFragment fragment;

    public ch1(TouchFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).setLoading(false);
        }
    }
}
