/*
 * Empty marker interface; EventConfig implements it to tag event senders.
 */
package app.ads6;

public interface AdMarker {
}
