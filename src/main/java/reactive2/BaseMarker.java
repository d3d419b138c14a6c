/*
 * Empty marker interface with no methods.
 */
package reactive2;

public interface BaseMarker {

}
