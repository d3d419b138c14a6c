/* Stand-in for the bundled CardView's members that the tree reads under machine-made names (d, throws_); the served
 * CardView keeps them package-private or closed, so they are reached here; called members only. */
package androidx.cardview.widget;

import android.graphics.Rect;

public final class CardPadding {
    private CardPadding() {
    }

    /** The shadow insets (d). */
    public static Rect shadowBounds(CardView card) {
        return card.mShadowBounds;
    }

    /**
     * The padding past CardView's own setPadding (throws_). The served CardView's setPadding does nothing and only its
     * content padding call sets the view's padding (its shadow insets plus the content padding), so that call is made.
     */
    public static void applyPadding(CardView card) {
        Rect content = card.mContentPadding;
        card.setContentPadding(content.left, content.top, content.right, content.bottom);
    }
}
