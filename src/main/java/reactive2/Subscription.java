/*
 * Lets a subscriber request a count of items or cancel.
 */
package reactive2;

public interface Subscription {

    public void request(long n);

    public void cancel();
}
