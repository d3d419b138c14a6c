/*
 * Holds a button's margin, padding and size as Dimensions and compares, hashes and prints them by
 * value, so two instances with equal parts are equal.
 */
package app.ads2;

public final class ButtonAttributes {

    public final Dimensions margin;
    public final Dimensions padding;
    public final Dimensions size;
    /**
     * Default layout: margin (0, 0), padding (8, 8) and size (28, 28).
     */
    public static final ButtonAttributes DEFAULT_ATTRIBUTES = new ButtonAttributes(new Dimensions(0, 0), new Dimensions(8, 8), new Dimensions(28, 28));

    public ButtonAttributes(Dimensions margin, Dimensions padding, Dimensions size) {
        this.margin = margin;
        this.padding = padding;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ButtonAttributes) {
                ButtonAttributes attrs = (ButtonAttributes) other;
                if (this.margin.equals(attrs.margin) && this.padding.equals(attrs.padding) && this.size.equals(attrs.size)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        // Combines the three field hashes with multiplier 31 in field order, using the same fields
        // as equals so equal attributes hash alike.
        return (((this.margin.hashCode() * 31) + this.padding.hashCode()) * 31) + this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "ButtonAttributes(margin=" + this.margin + ", padding=" + this.padding + ", size=" + this.size + ')';
    }
}
