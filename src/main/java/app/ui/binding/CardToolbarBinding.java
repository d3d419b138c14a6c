/*
 * A plain holder for a toolbar layout's views that extends no binding base: three card views,
 * three image buttons and a title, all final and fixed at construction.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardToolbarBinding {
    public final MaterialCardView backButton;
    public final MaterialCardView closeButton;
    public final MaterialCardView menuButton;
    public final CoordinatorLayout coordinatorRoot;
    public final MaterialTextView titleText;
    /**
     * Names and types cross over here: the ...Card fields hold AppCompatImageButton and the
     * ...Button fields hold MaterialCardView, so go by type when wiring clicks.
     */
    public final AppCompatImageButton firstCard;
    public final AppCompatImageButton thirdCard;
    public final AppCompatImageButton secondCard;

    /**
     * Both CoordinatorLayout arguments have the same type, and only the second is kept, as
     * coordinatorRoot. Image buttons and cards alternate in the parameter list.
     */
    public CardToolbarBinding(final CoordinatorLayout root, final CoordinatorLayout coordinatorRoot, final AppCompatImageButton firstCard, final MaterialCardView backButton, final AppCompatImageButton secondCard, final MaterialCardView closeButton, final AppCompatImageButton thirdCard, final MaterialCardView menuButton, final MaterialTextView titleText) {
        super();
        this.coordinatorRoot = coordinatorRoot;
        this.firstCard = firstCard;
        this.backButton = backButton;
        this.secondCard = secondCard;
        this.closeButton = closeButton;
        this.thirdCard = thirdCard;
        this.menuButton = menuButton;
        this.titleText = titleText;
    }
}
