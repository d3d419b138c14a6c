/*
 * Calls a no-argument static Ql method on the captured target and returns its result, chosen by
 * kind. Each of the fourteen methods a through n is reached by exactly one branch. Kinds 0 through
 * 12 pick their own method, and every other value picks Ql.b.
 */
package app.dispatch2;

import com.inmobi.media.Ql;

import kotlin.jvm.functions.Function0;

public final class QlSupplier implements Function0<Object> {
	public final Ql target;
	public final int kind;

	public QlSupplier(Ql target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		// The mapping is not alphabetical. For example, kind 8 calls a, kind 0 calls d and kind 12
		// calls g.
		switch(kind) {
			default : return Ql.b(this.target);
			case 0 : return Ql.d(this.target);
			case 1 : return Ql.i(this.target);
			case 2 : return Ql.m(this.target);
			case 3 : return Ql.j(this.target);
			case 4 : return Ql.n(this.target);
			case 5 : return Ql.k(this.target);
			case 6 : return Ql.l(this.target);
			case 7 : return Ql.h(this.target);
			case 8 : return Ql.a(this.target);
			case 9 : return Ql.e(this.target);
			case 10 : return Ql.c(this.target);
			case 11 : return Ql.f(this.target);
			case 12 : return Ql.g(this.target);
		}
	}
}
