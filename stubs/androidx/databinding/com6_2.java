// Stand-in: the machine-made name of the inverse-binding listener that the binding classes implement
// (package__2 is onChange): a two-way bound view calls it when the user changes its value. It is the
// runtime's InverseBindingListener, so the binding adapters take either.
package androidx.databinding;

public interface com6_2 extends InverseBindingListener {
    void package__2();

    @Override
    default void onChange() {
        package__2();
    }
}
