package androidx.core.view;

import android.view.View;

/** The screens' end actions of a view's animation, picked by kind: 3 hides the faded-out view. Other kinds refuse. */
public final class f_2 implements Runnable {
    public final View view;
    public final int kind;

    public f_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("f_2 kind " + kind);
        }
        view.setVisibility(View.GONE);
    }
}
