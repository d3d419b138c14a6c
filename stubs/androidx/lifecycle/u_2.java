// Stand-in: the machine-made name under which the code holds a MutableLiveData (joined to the real
// one): finally_ is getValue, strictfp_ is setValue, private__2 is postValue (any thread).
package androidx.lifecycle;

public class u_2<T> extends MutableLiveData<T> {

    public u_2() {
        super();
    }

    public u_2(T value) {
        super(value);
    }

    public T finally_() {
        return getValue();
    }

    public void strictfp_(T value) {
        setValue(value);
    }

    public void private__2(T value) {
        postValue(value);
    }

    /** removeObservers under its machine-made name. */
    public void continue_(LifecycleOwner owner) {
        removeObservers(owner);
    }

    /** observe under its machine-made name. */
    public void throw_(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
