/*
 * Adds nothing to Subscriber; it narrows what AbstractFlowable.subscribe accepts.
 */
package reactive;

import reactive2.Subscriber;

public interface FlowSubscriber extends Subscriber {}
