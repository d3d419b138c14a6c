/*
 * Adapts the l.b_2 callback to one of two receivers chosen by kind. Kind 0 casts the receiver to
 * c3_2 and the stored source to w3, and any other kind uses l3 and v5. Both forward the stored
 * factor, the callback's t_2 argument cast to h3_2 or p3, and its m_2 argument, so a receiver or
 * argument of the wrong type raises ClassCastException.
 */
package app.tasks2;

import com.my.target.c3_2;
import com.my.target.h3_2;
import com.my.target.l;
import com.my.target.l3;
import com.my.target.m_2;
import com.my.target.p3;
import com.my.target.t_2;
import com.my.target.v5;
import com.my.target.w3;

public final class AdLoadListener2 implements l.b_2 {
    public final t_2 source;
    public final Object receiver;
    public final float factor;
    public final int kind;

    public AdLoadListener2(Object obj, t_2 t_2Var, float f, int i) {
        this.kind = i;
        this.receiver = obj;
        this.source = t_2Var;
        this.factor = f;
    }

    @Override // com.my.target.l.b_2
    public final void a(t_2 t_2Var, m_2 m_2Var) {
        Object obj = this.receiver;
        float f = this.factor;
        switch (this.kind) {
            case 0:
                ((c3_2) obj).a((w3) this.source, f, (h3_2) t_2Var, m_2Var);
                return;
            default:
                ((l3) obj).a((v5) this.source, f, (p3) t_2Var, m_2Var);
                return;
        }
    }
}
