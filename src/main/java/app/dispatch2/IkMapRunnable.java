/*
 * Defers a call on the Ik target that carries the captured map: kind 0 runs Ik.a, and any other
 * kind runs Ik.b.
 */
package app.dispatch2;

import com.inmobi.media.Ik;

import java.util.HashMap;
import java.util.Map;

public final class IkMapRunnable implements Runnable {
	public final Ik target;
	/**
	 * The field is typed Map but is assigned straight from the HashMap given to the constructor,
	 * so every run passes that same map.
	 */
	public final Map params;
	public final int kind;

	public IkMapRunnable(Ik target, HashMap params, int kind) {
		this.kind = kind;
		this.target = target;
		this.params = params;
	}

	@Override
	public final void run() {
		switch(kind) {
			default : Ik.b(this.target, this.params); break;
			case 0 : Ik.a(this.target, this.params); break;
		}
	}
}
