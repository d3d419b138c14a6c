/*
 * Calls one static Ik method on the captured target: kind 0 runs Ik.b, kind 1 runs Ik.c, and any
 * other value runs Ik.a.
 */
package app.dispatch2;

import com.inmobi.media.Ik;

public final class IkSwitchRunnable implements Runnable {
	public final Ik target;
	public final int kind;

	public IkSwitchRunnable(Ik target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch(kind) {
			default : Ik.a(this.target); break;
			case 0 : Ik.b(this.target); break;
			case 1 : Ik.c(this.target); break;
		}
	}
}
