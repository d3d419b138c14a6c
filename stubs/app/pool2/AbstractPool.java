/* Stand-in for ktor I/O's default object pool (named so in the tree); called members only. */
package app.pool2;

/** A pool of up to capacity objects that a subclass makes, resets and checks. */
public abstract class AbstractPool {
    public final int capacity;

    public AbstractPool(int capacity) {
        this.capacity = capacity;
    }

    public abstract Object create();

    public abstract Object reset(Object instance);

    public abstract void validate(Object instance);
}
