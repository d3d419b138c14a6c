// Stand-in: the machine-made name under which the code holds a MutableLiveData (joined to the real
// one).
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {

    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }
}
