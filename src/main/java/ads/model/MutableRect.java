/*
 * Rectangle with mutable edges that intersect can shrink in place and isEmpty can test. Its final
 * type field picks the toString format.
 */
package ads.model;

import format.ZipHeader;

public final class MutableRect
{
    // 1 prints as "MutableRect(...)", 2 as a bracketed list
    public final int type;
    public float left;
    public float top;
    public float right;
    public float bottom;
    
    public MutableRect() {
        // Zero-size rectangle with type 1, so isEmpty is true until the edges are set.
        this.type = 1;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }
    
    public MutableRect(final float left, final float top, final float right, final float bottom, final int type) {
        this.type = type;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public MutableRect(final MutableRect other) {
        // Copies only the edges; the copy always gets type 2, whatever the source's type.
        this.type = 2;
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }
    
    public boolean isEmpty() {
        final float left = this.left;
        final float right = this.right;
        // True when width or height is zero or negative, e.g. left 5 and right 5. The
        // non-short-circuit | evaluates both checks.
        return left >= right | this.top >= this.bottom;
    }
    
    public float endX() {
        return this.right;
    }
    
    public float endY() {
        return this.bottom;
    }
    
    /**
     * Keeps the overlap of this rectangle and the given edges. E.g. (0,0,10,10) with (5,5,20,20)
     * becomes (5,5,10,10). With no overlap, such as (20,0,30,10), left 20 exceeds right 10 and
     * isEmpty turns true.
     */
    public void intersect(final float left, final float top, final float right, final float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }
    
    @Override
    public String toString() {
        switch (this.type) {
            case 1: {
                final StringBuilder sb = new StringBuilder();
                sb.append("MutableRect(");
                sb.append(ZipHeader.toFixed(this.left));
                sb.append(", ");
                sb.append(ZipHeader.toFixed(this.top));
                sb.append(", ");
                sb.append(ZipHeader.toFixed(this.right));
                sb.append(", ");
                sb.append(ZipHeader.toFixed(this.bottom));
                sb.append(')');
                return sb.toString();
            }
            case 2: {
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("[");
                // Type 2 prints raw float values separated by spaces, e.g. "[0.0 0.0 10.0 10.0]".
                sb2.append(this.left);
                sb2.append(" ");
                sb2.append(this.top);
                sb2.append(" ");
                sb2.append(this.right);
                sb2.append(" ");
                return sb2.append(this.bottom).append("]").toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
