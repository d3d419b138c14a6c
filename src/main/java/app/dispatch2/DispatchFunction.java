/*
 * Function0 that keeps an lj_2 target and an action code; invoke passes the target to one static
 * lj_2 method chosen by the code and returns that method's result as is.
 */
package app.dispatch2;

import com.inmobi.media.lj_2;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements Function0 {
    public final int action;
    public final lj_2 target;

    public DispatchFunction(lj_2 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 and 1 call a and b, codes 2 to 9 call l through s, codes 10 to 17 call c through
        // j, and any other value, negative or above 17, falls to k; for example, code 12 calls e
        // and code 40 calls k.
        switch (this.action) {
            case 0:
                return lj_2.a(this.target);
            case 1:
                return lj_2.b(this.target);
            case 2:
                return lj_2.l(this.target);
            case 3:
                return lj_2.m(this.target);
            case 4:
                return lj_2.n(this.target);
            case 5:
                return lj_2.o(this.target);
            case 6:
                return lj_2.p(this.target);
            case 7:
                return lj_2.q(this.target);
            case 8:
                return lj_2.r(this.target);
            case 9:
                return lj_2.s(this.target);
            case 10:
                return lj_2.c(this.target);
            case 11:
                return lj_2.d(this.target);
            case 12:
                return lj_2.e(this.target);
            case 13:
                return lj_2.f(this.target);
            case 14:
                return lj_2.g(this.target);
            case 15:
                return lj_2.h(this.target);
            case 16:
                return lj_2.i(this.target);
            case 17:
                return lj_2.j(this.target);
            default:
                return lj_2.k(this.target);
        }
    }
}
