/*
 * Defers a call that receives all four captured objects, in constructor order. Kind 0 selects
 * ni.a, and any other kind selects ni.b.
 */
package app.dispatch2;

import com.inmobi.media.Hi;
import com.inmobi.media.gi_2;
import com.inmobi.media.ni;
import com.inmobi.media.oi_2;
import com.inmobi.media.po;

public final class NiSwitchRunnable implements Runnable {
	public final po source;
	public final Hi second;
	public final oi_2 third;
	public final gi_2 fourth;
	public final int kind;

	/**
	 * Only stores the arguments; no call is made until run() executes.
	 */
	public NiSwitchRunnable(po source, Hi second, oi_2 third, gi_2 fourth, int kind) {
		this.kind = kind;
		this.source = source;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final void run() {
		switch(kind) {
			default : ni.b(this.source, this.second, this.third, this.fourth); break;
			case 0 : ni.a(this.source, this.second, this.third, this.fourth); break;
		}
	}
}
