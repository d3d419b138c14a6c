/*
 * Set of selected watch face elements in the order they were added, with queries over them. The
 * all… checks ask whether every element's type supports a feature, and they are false for an empty
 * set. The any… and has… checks look for at least one element that has a value. The common…
 * methods return the value that the relevant elements share. They fall back to 0, null or a
 * transparent colour when the values differ, when no element qualifies, or when the set is empty.
 */
package hu.selronia.tibowa.ui.watch_face;

import hu.selronia.tibowa.model.WatchFaceColor;

import j$.util.Objects;

import java.util.Iterator;
import java.util.LinkedHashSet;

import watchface.FontSpec;
import watchface.TextElement;
import watchface.WatchFaceResource;

public class WatchFaceSelection extends LinkedHashSet<TextElement> {

    public final boolean allResourceIcon() {
        if (!hasItems()) {
            return false;
        }

        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isResourceIcon()) {
                return false;
            }
        }

        return true;
    }

    public final boolean allResourceImage() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isResourceImage()) {
                return false;
            }
        }

        return true;
    }

    public final boolean allRotate() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isRotate()) {
                return false;
            }
        }

        return true;
    }

    public final boolean hasSingleItem() {
        return size() == 1;
    }

    /**
     * Because of insertion order, this is the earliest added element still in the set, or null
     * when the set is empty.
     */
    public final TextElement getFirstItem() {
        return !isEmpty() ? iterator().next() : null;
    }

    /**
     * Compares font sizes of font elements and character resource sizes of character elements
     * against the first size found, with -1 meaning none found yet. Any difference gives 0, and no
     * qualifying element also gives 0. Fonts of 12 and 12 give 12, while 12 and 14 give 0.
     */
    public final float commonSize() {
        if (!hasItems()) {
            return 0.0f;
        }

        float ref = -1.0f;
        Iterator<TextElement> iterator = iterator();
        while (iterator.hasNext()) {
            TextElement item = iterator.next();
            // leaving this block means the values differ
            mismatch:
            {
                if (item.getWatchFaceElementType().isFont()) {
                    FontSpec fontSpec = item.getFont();
                    if (fontSpec != null) {
                        if (ref == -1.0f) {
                            ref = fontSpec.getSize();
                        } else if (Float.compare(fontSpec.getSize(), ref) != 0) {
                            break mismatch;
                        }
                    }
                }

                // An element that is both a font and a character type is checked twice, and its
                // two sizes must also match.
                if (!item.getWatchFaceElementType().isResourceCharacter()) {
                    continue;
                }

                WatchFaceResource itemResource = item.getResourceCharacter();
                if (itemResource == null) {
                    continue;
                }

                if (ref == -1.0f) {
                    ref = itemResource.getSize();
                    continue;
                }

                if (Float.compare(itemResource.getSize(), ref) == 0) {
                    continue;
                }
            }

            ref = 0.0f;
            break;
        }

        if (ref == -1.0f) {
            return 0.0f;
        }

        return ref;
    }

    /**
     * The first element's font family is the reference whatever its type, so a first element
     * without a font makes the result null. Only later font elements are compared, and a different
     * family gives null.
     */
    public final String commonFontFamily() {
        if (!hasItems()) {
            return null;
        }

        Iterator<TextElement> iterator = iterator();
        String[] ref = new String[1];
        FontSpec fontSpec = iterator.next().getFont();
        if (fontSpec != null) {
            ref[0] = fontSpec.getFamily();
        }

        while (iterator.hasNext()) {
            TextElement item = iterator.next();
            if (item.getWatchFaceElementType().isFont() &&
                    item.getFont() != null &&
                    !item.getFont().getFamily().equals(ref[0])
            ) {
                return null;
            }
        }

        return ref[0];
    }

    public final boolean allText() {
        if (!hasItems()) {
            return false;
        }

        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isText()) {
                return false;
            }
        }

        return true;
    }

    public final boolean allTextAlignment() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isTextAlignment()) {
                return false;
            }
        }

        return true;
    }

    /**
     * The first element's flags are the reference whatever its type. Only later rotate elements
     * are compared, and any mismatch gives 0.
     */
    public final int commonPropertyFlags() {
        if (!hasItems()) {
            return 0;
        }

        int[] ref = new int[1];
        Iterator<TextElement> iterator = iterator();
        ref[0] = iterator.next().getPropertyFlags();
        while (iterator.hasNext()) {
            TextElement item = iterator.next();
            if (item.getWatchFaceElementType().isRotate() && item.getPropertyFlags() != ref[0]) {
                return 0;
            }
        }

        return ref[0];
    }

    public final boolean hasDrawable() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (item.getWatchFaceElementType().isResourceImage() && item.getResourceImage() != null) {
                return true;
            }
        }

        return false;
    }

    public final boolean allPosition() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isPosition()) {
                return false;
            }
        }

        return true;
    }

    /**
     * True when at least one font element has a font set.
     */
    public final boolean anyWithValue() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (item.getWatchFaceElementType().isFont() && item.getFont() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks only at rotate elements. It compares the icon size when an icon is set and the image
     * size otherwise, and skips elements with neither. Different sizes give 0, as does having no
     * qualifying element. For example, an icon of 1.5 and an image of 1.5 give 1.5.
     */
    public final float commonScale() {
        if (!hasItems()) {
            return 0.0f;
        }
        
        float[] ref = new float[1];
        ref[0] = -1.0f;
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isRotate()) {
                continue;
            }

            if (item.getResourceIcon() != null) {
                // The first size found becomes the reference and then matches itself, so the loop
                // moves on.
                if (ref[0] == -1.0f) {
                    ref[0] = item.getResourceIcon().getSize();
                }
                
                if (Float.compare(item.getResourceIcon().getSize(), ref[0]) == 0) {
                    continue;
                }
            } else {
                if (item.getResourceImage() == null) {
                    continue;
                }

                if (ref[0] == -1.0f) {
                    ref[0] = item.getResourceImage().getSize();
                }
                
                if (Float.compare(item.getResourceImage().getSize(), ref[0]) == 0) {
                    continue;
                }
            }

            ref[0] = 0.0f;
            break;
        }

        if (ref[0] == -1.0f) {
            return 0.0f;
        }

        return ref[0];
    }

    /**
     * True only when every element's type is both a colour type and multi-coloured.
     */
    public final boolean allSelectable() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isColor() || !item.getWatchFaceElementType().isMultiColored()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares the resource paths of character elements and skips all other elements. A character
     * element without a resource counts as a null path. Null also means no reference yet, so a
     * leading null is replaced instead of compared: paths null, "a", "a" give "a". Having no
     * character element gives null.
     */
    public final String commonCharacterResource() {
        if (!hasItems()) {
            return null;
        }
        
        String[] ref = new String[1];
        ref[0] = null;
        
        for (TextElement item : this) {
            if (!item.getWatchFaceElementType().isResourceCharacter()) {
                continue;
            }
            
            String path = null;
            if (item.getResourceCharacter() != null) {
                path = item.getResourceCharacter().getResource();
            }

            if (ref[0] == null) {
                ref[0] = path;
                continue;
            }
            
            if (Objects.equals(path, ref[0])) {
                ref[0] = path;
                continue;
            }

            return null;
        }

        return ref[0];
    }

    /**
     * The first element's colour is the reference whatever its type. A later colour element with a
     * different colour gives transparent, and so does an empty set.
     */
    public final WatchFaceColor commonColor() {
        if (!hasItems()) {
            return WatchFaceColor.createSolidTransparent();
        }
        
        Iterator<TextElement> iterator = iterator();
        WatchFaceColor ref = iterator.next().getColor();
        while (iterator.hasNext()) {
            TextElement item = iterator.next();
            if (item.getWatchFaceElementType().isColor() && !ref.equals(item.getColor())) {
                return WatchFaceColor.createSolidTransparent();
            }
        }

        return ref;
    }

    public final boolean hasItems() {
        return !isEmpty();
    }

    public final boolean anyWithResource() {
        if (!hasItems()) {
            return false;
        }
        
        for (TextElement item : this) {
            if (item.getWatchFaceElementType().isResourceCharacter() && item.getResourceCharacter() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Follows the same scheme as commonSize, but uses icon sizes of icon elements and image sizes
     * of image elements. An element of both types must have matching icon and image sizes, or the
     * result is 0.
     */
    public final float commonResourceSize() {
        if (!hasItems()) {
            return 0.0f;
        }
        
        float[] ref = new float[1];
        ref[0] = -1.0f;
        
        for (TextElement item : this) {
            // leaving this block means the values differ
            mismatch:
            {
                if (item.getWatchFaceElementType().isResourceIcon()) {
                    WatchFaceResource resourceRef = item.getResourceIcon();
                    if (resourceRef != null) {
                        if (ref[0] == -1.0f) {
                            ref[0] = resourceRef.getSize();
                        } else if (Float.compare(resourceRef.getSize(), ref[0]) != 0) {
                            break mismatch;
                        }
                    }
                }

                if (!item.getWatchFaceElementType().isResourceImage()) {
                    continue;
                }

                WatchFaceResource resourceRef = item.getResourceImage();
                if (resourceRef == null) {
                    continue;
                }

                if (ref[0] == -1.0f) {
                    ref[0] = resourceRef.getSize();
                    continue;
                }

                if (Float.compare(resourceRef.getSize(), ref[0]) == 0) {
                    continue;
                }
            }

            ref[0] = 0.0f;
            break;
        }

        if (ref[0] == -1.0f) {
            return 0.0f;
        }

        return ref[0];
    }
}
