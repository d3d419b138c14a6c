// Stand-in: the machine-made name of the MutableLiveData that a SavedStateHandle hands out for a key
// (a navigation result the screens read once and set back to null or FALSE).
package androidx.lifecycle;

public class m0_2<T> extends u_2<T> {

    public m0_2() {
        super();
    }

    public m0_2(T value) {
        super(value);
    }
}
