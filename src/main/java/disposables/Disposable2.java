/*
 * Single-method contract that CompositeDisposable calls to dispose each object it holds.
 */
package disposables;

public interface Disposable2 {
    void dispose();
}
