/* Stand-in for a minified holder that carries a service callback in its field c. */
package androidx.paging;

public final class k_2 {
    public final Object c;

    public k_2(Object c) {
        this.c = c;
    }
}
