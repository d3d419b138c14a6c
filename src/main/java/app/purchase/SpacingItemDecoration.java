package app.purchase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o1;
import androidx.recyclerview.widget.w0_2;

import hu.selronia.haylou.hello.R;

public final class SpacingItemDecoration extends w0_2 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, o1 state) {
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = (int) parent.getResources().getDimension(R.dimen.padding);
        }
    }
}
