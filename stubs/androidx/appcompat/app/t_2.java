/* Stand-in for a bundled AppCompat internal (the toolbar's action bar, machine-made name); called members only. */
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/** An action bar drawn by a Toolbar, reporting menu events to the window's callback. */
public class t_2 {
    /** The toolbar this action bar decorates. */
    public static final class Decor {
        public final Toolbar toolbar;

        public Decor(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final Window.Callback default_;
    public final Decor throws_;

    public t_2(Toolbar toolbar, Window.Callback callback) {
        this.throws_ = new Decor(toolbar);
        this.default_ = callback;
    }

    /** The toolbar's menu. */
    public Menu break_() {
        return throws_.toolbar.getMenu();
    }
}
