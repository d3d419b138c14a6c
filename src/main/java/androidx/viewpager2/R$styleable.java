/*
 * Holds a single-element attribute ID array as a static constant.
 */
package androidx.viewpager2;

public final class R$styleable {
    public static final int[] throws_ = {16842948};
}
