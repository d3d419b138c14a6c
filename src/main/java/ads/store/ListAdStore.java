/*
 * AdStore subclass backed by a fresh ArrayList; the owner argument is ignored.
 */
package ads.store;

public final class ListAdStore extends AdStore {

    public ListAdStore(Object owner) {
        super(0);
    }
}
