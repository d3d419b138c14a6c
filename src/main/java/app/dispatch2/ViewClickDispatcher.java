/*
 * Turns a stored Kotlin function into a View click listener by handing the function and the
 * clicked view to one of nine static helpers, eight on Xg and one on d90. Besides the function,
 * the only state is the selector fixed at construction.
 */
package app.dispatch2;

import android.view.View;

import com.inmobi.media.Xg;

import kotlin.jvm.functions.Function1;

import yads.d90;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Function1 function;

    public ViewClickDispatcher(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 7 map in order to Xg.a through Xg.h; any other value, such as 8 or -1, goes
        // to d90.a.
        switch (this.kind) {
            case 0:
                Xg.a(this.function, view);
                return;
            case 1:
                Xg.b(this.function, view);
                return;
            case 2:
                Xg.c(this.function, view);
                return;
            case 3:
                Xg.d(this.function, view);
                return;
            case 4:
                Xg.e(this.function, view);
                return;
            case 5:
                Xg.f(this.function, view);
                return;
            case 6:
                Xg.g(this.function, view);
                return;
            case 7:
                Xg.h(this.function, view);
                return;
            default:
                d90.a(this.function, view);
                return;
        }
    }
}
