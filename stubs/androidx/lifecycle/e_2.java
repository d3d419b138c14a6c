// Stand-in: the machine-made name under which bundled code holds a Lifecycle.
package androidx.lifecycle;

public abstract class e_2 extends Lifecycle {
}
