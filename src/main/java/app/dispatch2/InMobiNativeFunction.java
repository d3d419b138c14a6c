/*
 * Passes the InMobiNative argument and the Jc target to one of eight static Jc methods, chosen by
 * kind. Kinds 0 through 6 each select their own method, and any other value, including a negative
 * one, selects Jc.a.
 */
package app.dispatch2;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Jc;

import kotlin.jvm.functions.Function1;

public final class InMobiNativeFunction implements Function1<InMobiNative, Object> {
	public final Jc target;
	public final int kind;

	public InMobiNativeFunction(Jc target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(InMobiNative p1) {
		// The kind order does not follow the letter order of the methods. For example, kind 0
		// calls g and kind 6 calls c.
		switch(kind) {
			default : return Jc.a(this.target, p1);
			case 0 : return Jc.g(this.target, p1);
			case 1 : return Jc.b(this.target, p1);
			case 2 : return Jc.d(this.target, p1);
			case 3 : return Jc.e(this.target, p1);
			case 4 : return Jc.h(this.target, p1);
			case 5 : return Jc.f(this.target, p1);
			case 6 : return Jc.c(this.target, p1);
		}
	}
}
