/*
 * Returns the result of a no-argument static method chosen only by kind. Kinds 0 through 28 each
 * name their own call, and every other value, including a negative one, calls x9_2.b. The instance
 * holds nothing but the int, so invoke() can be repeated and each call starts the chosen method
 * afresh.
 */
package app.dispatch2;

import com.inmobi.media.Je;
import com.inmobi.media.Jo;
import com.inmobi.media.K2;
import com.inmobi.media.M4;
import com.inmobi.media.Nc;
import com.inmobi.media.Oi;
import com.inmobi.media.R9;
import com.inmobi.media.Rg;
import com.inmobi.media.Tj;
import com.inmobi.media.Vi;
import com.inmobi.media.Yg;
import com.inmobi.media.bk;
import com.inmobi.media.e_2;
import com.inmobi.media.gi_2;
import com.inmobi.media.j9_2;
import com.inmobi.media.l4;
import com.inmobi.media.p6_2;
import com.inmobi.media.q6_2;
import com.inmobi.media.x9_2;

import kotlin.jvm.functions.Function0;

public final class SupplierSwitch implements Function0<Object> {
	/**
	 * The only state. It is fixed at construction and read on each invoke().
	 */
	public final int kind;

	public SupplierSwitch(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		// Several classes appear more than once: q6_2 covers kinds 22 through 28 except 22, which
		// is p6_2; Je covers 0 to 2; gi_2 covers 17 to 19; Rg covers 9 and 10; and Vi covers 12
		// and 13.
		switch(kind) {
			default : return x9_2.b();
			case 0 : return Je.f();
			case 1 : return Je.g();
			case 2 : return Je.h();
			case 3 : return Jo.a();
			case 4 : return K2.b();
			case 5 : return M4.b();
			case 6 : return Nc.a();
			case 7 : return Oi.a();
			case 8 : return R9.b();
			case 9 : return Rg.a();
			case 10 : return Rg.f();
			case 11 : return Tj.a();
			case 12 : return Vi.a();
			case 13 : return Vi.b();
			case 14 : return Yg.c();
			case 15 : return bk.c();
			case 16 : return e_2.a();
			case 17 : return gi_2.A();
			case 18 : return gi_2.y();
			case 19 : return gi_2.f();
			case 20 : return j9_2.a();
			case 21 : return l4.a();
			case 22 : return p6_2.a();
			case 23 : return q6_2.a();
			case 24 : return q6_2.c();
			case 25 : return q6_2.e();
			case 26 : return q6_2.b();
			case 27 : return q6_2.d();
			case 28 : return q6_2.f();
		}
	}
}
