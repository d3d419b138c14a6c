/*
 * Fades, shrinks and slides an image as an AppBarLayout collapses, and hides the collapsing
 * toolbar's title once the image is about half gone. Both views are held weakly, so the listener
 * does not keep them alive. The original title is captured at construction and restored when the
 * bar expands again.
 */
package hu.selronia.tibowa.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.ref.WeakReference;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public int lastOffset = 0;
    public final WeakReference<AppCompatImageView> imageRef;
    public final WeakReference<CollapsingToolbarLayout> toolbarRef;
    public CharSequence title;

    public ToolbarOffsetListener(final AppCompatImageView image, final CollapsingToolbarLayout toolbarLayout) {

        imageRef = new WeakReference<>(image);

        if (toolbarLayout != null) {
            toolbarRef = new WeakReference<>(toolbarLayout);
            title = toolbarLayout.getTitle();
        } else {
            toolbarRef = new WeakReference<>(null);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Repeated offsets are skipped. lastOffset starts at 0, the fully expanded position, so a
        // first callback at 0 does nothing.
        if (lastOffset != verticalOffset) {

            lastOffset = verticalOffset;
            AppCompatImageView imageView = imageRef.get();

            if (imageView != null) {
                final int collapsedHeight = appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, so visibility falls from 1 to 0. For example, a range of 400 and an
                // offset of -200 give 0.5. The max keeps the value from going negative.
                float visibility = Math.max(0.0F, (float) (verticalOffset + collapsedHeight) / collapsedHeight);

                imageView.setScaleX(visibility);
                imageView.setScaleY(visibility);
                // The image slides toward the start edge in proportion to how far it has shrunk.
                // For example, with left 100 and visibility 0.5, the translation is -50.
                imageView.setTranslationX((visibility - 1.0F) * imageView.getLeft());
                imageView.setAlpha(visibility);

                CollapsingToolbarLayout toolbar = toolbarRef.get();

                if (toolbar != null && title != null) {
                    // Below 0.512 the title is cleared, and at or above it the title is restored.
                    // Each setTitle happens only when the state actually flips, not on every
                    // offset. A title captured as null turns this off.
                    if (visibility < .512F) {
                        if (toolbar.getTitle().length() != 0) {
                            toolbar.setTitle("");
                        }
                    } else {
                        if (toolbar.getTitle().length() == 0) {
                            toolbar.setTitle(title);
                        }
                    }
                }
            }
        }
    }
}
