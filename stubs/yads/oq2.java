/* Stand-in for a bundled Yandex ads internal (machine-made name); called members only. */
package yads;

import android.view.Display;
import android.view.WindowManager;

public final class oq2 {
    private oq2() {
    }

    /** The display the window manager shows on. */
    public static Display a(WindowManager windowManager) {
        return windowManager.getDefaultDisplay();
    }
}
