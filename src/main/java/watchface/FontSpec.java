/*
 * Serializable font choice for a watch element: a family name and a size. Gson writes and reads
 * both under the keys "family" and "size". Equality and hashing use both fields, so two specs
 * match only when family and size are exactly equal.
 */
package watchface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontSpec implements Serializable {
    @SerializedName("family")
    @Expose
    private String family;
    @SerializedName("size")
    @Expose
    private float size;

    /**
     * No-argument constructor for reflective creation, for example by Gson. It leaves family null
     * and size 0 until the fields are filled.
     */
    private FontSpec() {
        this((String) null, 0.0F);
    }

    public FontSpec(String family, float size) {
        this.family = family;
        this.size = size;
    }

    /**
     * Family holds the font's family name, e.g. "rubik_bold", which FontFamily.fromFamilyName
     * finds again.
     */
    public FontSpec(FontFamily font, float size) {
        this.family = font.getFamilyName();
        this.size = size;
    }

    public final float getSize() {
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && getClass() == o.getClass()) {
            FontSpec fontSpec = (FontSpec) o;
            // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0.
            if (Float.compare(fontSpec.size, this.size) != 0) {
                return false;
            } else {
                return this.family.equals(fontSpec.family);
            }
        } else {
            return false;
        }
    }

    public final void setFamily(String family) {
        this.family = family;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    @Override
    public final int hashCode() {
        // Reads family directly, as equals does, so both methods need a non-null family. A size of
        // 0 adds nothing to the hash.
        int result = this.family.hashCode();
        result *= 31;
        float size = this.size;
        return result + (size != 0.0F ? Float.floatToIntBits(size) : 0);
    }

    public final String getFamily() {
        return this.family;
    }
}
