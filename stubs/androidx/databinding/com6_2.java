// Stand-in: the machine-made name of the inverse-binding listener that the binding classes implement
// (package__2 is onChange): a two-way bound view calls it when the user changes its value.
package androidx.databinding;

public interface com6_2 {
    void package__2();
}
