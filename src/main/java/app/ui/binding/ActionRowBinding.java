/*
 * Binds an action row card to two inputs, a WatchFaceElement held in listener and a
 * WatchFaceElementResource held in presenter. Assigning either input sets a bit in dirtyFlags: 0x2
 * for the element, 0x4 for the presenter, and continue_ sets 0x8 alone. default_ copies and clears
 * that mask under the object's lock, then derives view state from whichever inputs the mask
 * covers. The element decides the title's start icon and the divider's visibility from whether its
 * type has a section. The presenter decides button visibility, title visibility, the divider's top
 * constraint and the type label, and the buttons also depend on the element's section.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.util2.AppUtils;
import watchface.SectionGroup;
import watchface.WatchElement;
import watchface.WatchFaceElement;
import watchface.TextElement;
import watchface.WatchFaceElementResource;
import watchface.WatchFaceResource;

public final class ActionRowBinding extends CardActionBinding {
    /**
     * Static and filled once in the static block, so every instance shares the same two entries,
     * mapping two view ids to slots 6 and 7.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Bit mask of pending changes, where zero means nothing to apply. Every writer sets bits
     * inside synchronized (this), and default_ swaps it to zero under the same lock, so a bit set
     * during a pass is kept for the next one.
     */
    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131364448, 6);
        viewIdToIndex.put(2131362442, 7);
    }

    public ActionRowBinding(View rootView, MaterialButton primaryButton, MaterialButton secondaryButton,
            MaterialTextView sectionText, View sectionDivider, AppCompatImageView imageView,
            MaterialTextView typeText, ConstraintLayout layout) {
        super(rootView, primaryButton, secondaryButton, sectionText, sectionDivider, imageView, typeText, layout);
    }

    @Override
    public final boolean package__2() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        transient_();
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WatchFaceElement listener = this.listener;
        WatchFaceElementResource presenter = this.presenter;
        // 0xa is the element bit 0x2 plus the full refresh bit 0x8. After only bindPresenter the
        // mask is 0x4, and 0x4 & 0xa is 0, so the element work here and the icon and divider
        // updates at the end are both skipped.
        long listenerFlags = dirtyFlags & 0xaL;
        int gone = 8;
        boolean showButtons = true;
        WatchElement watchElement;
        SectionGroup section;
        boolean noSection;
        int sectionVisibility;
        Drawable actionIcon;
        if (listenerFlags != 0L) {
            if (listener != null) {
                watchElement = listener.getWatchFaceElementType();
            } else {
                watchElement = null;
            }
            if (watchElement != null) {
                section = watchElement.getSection();
            } else {
                section = null;
            }
            boolean hasSection = section != null;
            noSection = section == null;
            if (listenerFlags != 0L) {
                // Bits derived from here on are ORed into the local copy only, to steer later
                // branches of this same pass; the field stays cleared.
                dirtyFlags |= hasSection ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0x8800L) != 0L) {
                if (noSection) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (noSection) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the divider is shown only when the element
            // type has a section.
            sectionVisibility = hasSection ? 0 : 8;
            View sectionText = this.titleText;
            Context context;
            int iconRes;
            // Both branches take the context from titleText; only the drawable id differs, picked
            // by whether a section exists.
            if (noSection) {
                context = sectionText.getContext();
                iconRes = 2131231412;
            } else {
                context = sectionText.getContext();
                iconRes = 2131231410;
            }
            actionIcon = AppUtils.loadDrawable(context, iconRes);
        } else {
            // Defaults used when neither 0x2 nor 0x8 is pending; they are never applied, because
            // the final 0xa block is skipped in the same case.
            actionIcon = null;
            watchElement = null;
            section = null;
            sectionVisibility = 0;
            noSection = false;
        }
        // 0xe adds the element bit to the presenter bits, since button visibility below depends on
        // both inputs.
        long presenterFlags = dirtyFlags & 0xeL;
        boolean noResource;
        boolean hasResource;
        boolean hasSectionType;
        boolean hasPresenter;
        int textVisibility;
        int topToBottom;
        int topToTop;
        if (presenterFlags != 0L) {
            WatchFaceResource resourceImage;
            if (presenter != null) {
                resourceImage = presenter.getResourceImage();
            } else {
                resourceImage = null;
            }
            noResource = resourceImage == null;
            hasResource = resourceImage != null;
            if (presenterFlags != 0L) {
                // Between this line and the next, exactly one of 0x800 (no image) and 0x8000
                // (image) gets set, so the 0x8800 test later in this pass holds whenever this
                // branch runs.
                dirtyFlags |= noResource ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= hasResource ? 32768L : 16384L;
            }
            // 0xc is the presenter bit plus full refresh; a change of element alone (0x2) leaves
            // the title, divider constraint and type label untouched.
            long sectionTypeFlags = dirtyFlags & 0xcL;
            if (sectionTypeFlags != 0L) {
                if (presenter != null) {
                    hasSectionType = presenter.hasSectionType();
                } else {
                    hasSectionType = false;
                }
                if (sectionTypeFlags != 0L) {
                    if (hasSectionType) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                hasPresenter = presenter != null;
                if ((dirtyFlags & 0xcL) != 0L) {
                    if (hasPresenter) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                int unset = -1;
                // With a section type, the divider's top is pinned to the parent (0) and the title
                // made INVISIBLE (4), which keeps its space. Without one, topToTop is UNSET (-1),
                // the title shows, and topToBottom points at a fixed view id.
                topToTop = hasSectionType ? 0 : -1;
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= !hasSectionType ? 41943040L : 20971520L;
                }
                textVisibility = !hasSectionType ? 0 : 4;
                topToBottom = !hasSectionType ? 2131364446 : unset;
            } else {
                topToBottom = 0;
                topToTop = 0;
                textVisibility = 0;
                hasPresenter = false;
                hasSectionType = false;
            }
        } else {
            topToBottom = 0;
            topToTop = 0;
            textVisibility = 0;
            hasPresenter = false;
            hasResource = false;
            noResource = false;
            hasSectionType = false;
        }
        // Re-reads the section through listener so the button decision below has it even when the
        // element branch was skipped; a null element type counts as no section.
        long sectionFlags = dirtyFlags & 0x8800L;
        if (sectionFlags != 0L) {
            if (listener != null) {
                watchElement = listener.getWatchFaceElementType();
            }
            noSection = (watchElement != null ? watchElement.getSection() : section) == null;
            if (sectionFlags != 0L) {
                if (noSection) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
                if (noSection) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        String typeText;
        // 0x2000 is set only when presenter is non-null, and getTypeId is then used as a string
        // resource id resolved through d's context.
        if ((dirtyFlags & 0x2000L) != 0L) {
            int typeRes = presenter != null ? presenter.getTypeId() : 0;
            typeText = d.getContext().getString(typeRes);
        } else {
            typeText = null;
        }
        long typeFlags = dirtyFlags & 0xcL;
        // Without a presenter, or without 0xc pending, the label is null; setText at the end runs
        // only under 0xc.
        if (typeFlags == 0L || !hasPresenter) {
            typeText = null;
        }
        // 0x40 marks that a section exists, so hasSectionType is read from the presenter even when
        // the 0xc branch did not compute it.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (presenter != null) {
                hasSectionType = presenter.hasSectionType();
            }
            if (typeFlags != 0L) {
                if (hasSectionType) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // Without a section showButtons stays true; with one it follows hasSectionType; without
        // the 0x8800 bits it is false. For example, a section plus hasSectionType false gives
        // false, and both buttons end up GONE.
        if ((dirtyFlags & 0x8800L) != 0L) {
            if (!noSection) {
                showButtons = hasSectionType;
            }
        } else {
            showButtons = false;
        }
        long visibilityFlags = dirtyFlags & 0xeL;
        int secondaryVisibility;
        int primaryVisibility;
        if (visibilityFlags != 0L) {
            boolean showSecondary;
            // The secondary button needs no resource image and the primary needs one. The two
            // conditions are complementary, so at most one button is ever visible.
            if (noResource) {
                showSecondary = showButtons;
            } else {
                showSecondary = false;
            }
            if (!hasResource) {
                showButtons = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showSecondary ? 32L : 16L;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= showButtons ? 524288L : 262144L;
            }
            secondaryVisibility = showSecondary ? 0 : 8;
            primaryVisibility = showButtons ? 0 : gone;
        } else {
            primaryVisibility = 0;
            secondaryVisibility = 0;
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.positiveButton.setVisibility(primaryVisibility);
            this.negativeButton.setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.titleText.setVisibility(textVisibility);
            View divider = this.divider;
            // The layout params are edited and set back on the view, which is what makes the
            // changed constraint take effect.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
            layoutParams.topToBottom = topToBottom;
            divider.setLayoutParams(layoutParams);
            View divider1 = this.divider;
            ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) divider1.getLayoutParams();
            layoutParams1.topToTop = topToTop;
            divider1.setLayoutParams(layoutParams1);
            this.subtitleText.setText(typeText);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            // Puts actionIcon at the start edge of titleText with its intrinsic size as bounds,
            // clearing the other three edges.
            this.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(actionIcon, null, null, null);
            this.divider.setVisibility(sectionVisibility);
        }
    }

    @Override
    public final void bindPresenter(WatchFaceElementResource presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        transient_();
    }

    /**
     * Bit 0x2 marks the element's views for the next pass, as bindPresenter does with 0x4.
     */
    @Override
    public final void setTextElement(TextElement element) {
        // Unlike bindPresenter, no notifyPropertyChanged call follows; only the bit and
        // transient_() mark the change.
        this.listener = element;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        transient_();
    }
}
