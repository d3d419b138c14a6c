/*
 * Holds four views of a card layout (a title text, the card and two icons) as final fields set
 * once in the constructor, which the subclass calls with views it has already looked up; the root
 * view goes on to the databinding base.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BaseBinding extends androidx.databinding.lpt6 {


    // views
    public final MaterialTextView titleText;
    public final MaterialCardView cardView;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;


    public static final int defaultIndex = 0;

    public long dirtyFlags;


    public BaseBinding(View root,
                          MaterialTextView titleText, MaterialCardView cardView,
                          AppCompatImageView firstIcon, AppCompatImageView secondIcon) {
        super(root, 0, null);
        this.titleText = titleText;
        this.cardView = cardView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;

    }
}
