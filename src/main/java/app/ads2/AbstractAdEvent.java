/*
 * Abstract ad-event type that adds nothing beyond what Helpers provides.
 */
package app.ads2;

public abstract class AbstractAdEvent extends Helpers {
}
