/*
 * Plain mutable holder of an object, an int, a flag and two floats, with no behavior.
 */
package androidx.viewpager.widget;

public final class com2_2 {
    public Object throws_;
    public int default_;
    public boolean extends_;
    public float finally_;
    public float super_;
}
