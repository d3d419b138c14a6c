// Stand-in: the second machine-made name of MutableLiveData that view models declare their fields with.
package androidx.lifecycle;

public class z_2<T> extends u_2<T> {

    public z_2() {
        super();
    }

    public z_2(T value) {
        super(value);
    }
}
