/*
 * Runnable with two jobs chosen by kind: kind 0 scrolls the fragment's scroll view so the card is
 * centered, and any other kind recomputes the fragment's card color and applies it to the card.
 */
package app.touch.tasks;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

public final class CardColorTask implements Runnable {
    public final int kind;
    public final TouchFunctionFragment fragment;
    public final MaterialCardView card;

    public CardColorTask(TouchFunctionFragment touchFunctionFragment, MaterialCardView materialCardView, int i) {
        this.kind = i;
        this.fragment = touchFunctionFragment;
        this.card = materialCardView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TouchFunctionFragment touchFunctionFragment = this.fragment;
                NestedScrollView nestedScrollView = touchFunctionFragment.binding.nestedScroll;
                MaterialCardView materialCardView = this.card;
                // Before layout, top and bottom are both 0. For example, top 1000, bottom 1200 and
                // viewport height 600 give (2200 - 600) / 2 = 800, so the visible range 800–1400
                // is centered on the card's middle at 1100.
                int top = materialCardView.getTop();
                // Scroll so that the card sits in the middle of the viewport
                nestedScrollView.scrollTo(0, ((materialCardView.getBottom() + top) - touchFunctionFragment.binding.nestedScroll.getHeight()) / 2);
                return;
            default:
                TouchFunctionFragment touchFunctionFragment2 = this.fragment;
                // updateCardColor has to run first so that cardColor holds the fresh value when it
                // is read.
                touchFunctionFragment2.updateCardColor();
                this.card.setCardBackgroundColor(touchFunctionFragment2.cardColor);
                return;
        }
    }
}
