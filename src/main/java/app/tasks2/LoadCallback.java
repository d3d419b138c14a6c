/*
 * Bridges a v_2.b_2 callback back into l. It holds the seven values captured when the load was set
 * up, and when a is invoked with a u_2 and a string it passes all of them plus those two arguments
 * to l.a in one call.
 */
package app.tasks2;

import android.content.Context;

import com.my.target.h6;
import com.my.target.l;
import com.my.target.u_2;
import com.my.target.v8_2;
import com.my.target.v_2;

import java.util.ArrayList;

public final class LoadCallback implements v_2.b_2 {
    public final l sdk;
    public final h6 params;
    public final ArrayList sizes;
    public final v_2 loader;
    public final v8_2 config;
    public final Context context;
    public final l.b_2 listener;

    public LoadCallback(l lVar, h6 h6Var, ArrayList arrayList, v_2 v_2Var, v8_2 v8_2Var, Context context, l.b_2 b_2Var) {
        this.sdk = lVar;
        this.params = h6Var;
        this.sizes = arrayList;
        this.loader = v_2Var;
        this.config = v8_2Var;
        this.context = context;
        this.listener = b_2Var;
    }

    @Override // com.my.target.v_2.b_2
    public final void a(u_2 u_2Var, String str) {
        this.sdk.a(this.params, this.sizes, this.loader, this.config, this.context, this.listener, u_2Var, str);
    }
}
