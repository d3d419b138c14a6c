/*
 * Forwards the boolean from an a3_2.b_2 callback to the captured r7 target: kind 0 calls c(z), and
 * any other kind calls b(z).
 */
package app.tasks2;

import com.my.target.a3_2;
import com.my.target.r7;

public final class ToggleListener implements a3_2.b_2 {
    public final int kind;
    public final r7 target;

    public ToggleListener(r7 r7Var, int i) {
        this.kind = i;
        this.target = r7Var;
    }

    @Override // com.my.target.a3_2.b_2
    public final void a(boolean z) {
        switch (this.kind) {
            case 0:
                this.target.c(z);
                return;
            default:
                this.target.b(z);
                return;
        }
    }
}
