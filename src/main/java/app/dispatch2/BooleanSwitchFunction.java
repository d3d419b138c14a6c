/*
 * Unboxes the argument and passes it with the Ge target to Ge.a when kind is 0, or to Ge.b for any
 * other kind.
 */
package app.dispatch2;

import com.inmobi.media.Ge;

import kotlin.jvm.functions.Function1;

public final class BooleanSwitchFunction implements Function1<Object, Object> {
	public final Ge target;
	public final int kind;

	public BooleanSwitchFunction(Ge target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object p1) {
		// A null argument throws NullPointerException here, and a non-Boolean argument throws
		// ClassCastException.
		boolean value = (Boolean)p1;
		switch(kind) {
			default : return Ge.b(this.target, value);
			case 0 : return Ge.a(this.target, value);
		}
	}
}
