// Stand-in: the machine-made name under which the code implements a LiveData Observer (joined to the
// real one, so such observers are handed to LiveData.observe as they are).
package androidx.lifecycle;

public interface a0<T> extends Observer<T> {
}
