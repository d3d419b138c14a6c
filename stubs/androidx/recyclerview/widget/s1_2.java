// Stand-in: the machine-made name under which the code extends RecyclerView.ViewHolder (joined to it).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class s1_2 extends RecyclerView.ViewHolder {

    public s1_2(View itemView) {
        super(itemView);
    }
}
