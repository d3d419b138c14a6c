/*
 * Empty interface declaring no methods or constants.
 */
package media.source;

public interface SourceCallback {
}
