/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Swaps the window manager's root view list for one that tells the spy of each root added or removed. */
public final class b_2 implements Function1<ArrayList<View>, ArrayList<View>> {
    private final e_2 spy;

    public b_2(e_2 spy) {
        this.spy = spy;
    }

    @Override
    public ArrayList<View> invoke(ArrayList<View> views) {
        ArrayList<View> swapped = new ArrayList<View>(views) {
            @Override
            public boolean add(View view) {
                spy.roots.add(view);
                return super.add(view);
            }

            @Override
            public View remove(int index) {
                View view = super.remove(index);
                spy.roots.remove(view);
                return view;
            }
        };
        spy.roots.addAll(views);
        return swapped;
    }
}
