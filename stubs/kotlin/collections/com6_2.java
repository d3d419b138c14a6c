/* Stand-in for the minified Kotlin read-only list base (kotlin.collections.AbstractList, machine-made name): the
   subclasses give getSize and get, the real base does the rest; the int its callers pass selects nothing. */
package kotlin.collections;

public abstract class com6_2 extends AbstractList<Object> {
    protected com6_2(int unused) {
        super();
    }
}
