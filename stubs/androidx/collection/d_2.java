/* Stand-in for a bundled AndroidX Collection internal (machine-made name); called members only. */
package androidx.collection;

/** A list of floats: its storage (throws_) and size (default_). */
public class d_2 {
    public float[] throws_;
    public int default_;

    public d_2(float... values) {
        throws_ = values;
        default_ = values.length;
    }

    /** The value at the index. */
    public float default_(int index) {
        if (index < 0 || index >= default_) {
            throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (default_ - 1));
        }
        return throws_[index];
    }

    /** The values joined by ", " (the defaults mask leaves every option at its default). */
    public static String extends_(d_2 list, int defaults) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.default_; i++) {
            if (i > 0) {
                out.append(", ");
            }
            out.append(list.throws_[i]);
        }
        return out.toString();
    }
}
