/*
 * Runnable with the same two jobs chosen by kind: kind 0 centers the card in the fragment's scroll
 * view, and any other kind refreshes the card's background color. The fragment is not stored
 * directly. It is read from the holder's extends_ field and cast on every run, so that field must
 * hold a TouchFunctionFragment by the time the task runs.
 */
package app.touch.tasks;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

public final class CardScrollTask implements Runnable {
    public final int kind;
    public final androidx.swiperefreshlayout.widget.com3_2 holder;
    public final MaterialCardView card;

    public CardScrollTask(androidx.swiperefreshlayout.widget.com3_2 holder, MaterialCardView materialCardView, int i) {
        this.kind = i;
        this.holder = holder;
        this.card = materialCardView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TouchFunctionFragment touchFunctionFragment = (TouchFunctionFragment) this.holder.extends_;
                NestedScrollView nestedScrollView = touchFunctionFragment.binding.nestedScroll;
                MaterialCardView materialCardView = this.card;
                // For example, top 300, bottom 500 and viewport height 400 scroll to (800 - 400) /
                // 2 = 200, which shows 200–600 around the card's center at 400.
                int top = materialCardView.getTop();
                // Scroll so that the card sits in the middle of the viewport
                nestedScrollView.scrollTo(0, ((materialCardView.getBottom() + top) - touchFunctionFragment.binding.nestedScroll.getHeight()) / 2);
                return;
            default:
                TouchFunctionFragment touchFunctionFragment2 = (TouchFunctionFragment) this.holder.extends_;
                touchFunctionFragment2.updateCardColor();
                MaterialCardView materialCardView2 = this.card;
                // Unlike the scroll branch, this branch tolerates a null card: the color is still
                // recomputed but is not applied.
                if (materialCardView2 != null) {
                    materialCardView2.setCardBackgroundColor(touchFunctionFragment2.cardColor);
                    return;
                }
                return;
        }
    }
}
