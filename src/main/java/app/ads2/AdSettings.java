/*
 * Interface with no methods; AdLoaderBase takes its networks argument as this type.
 */
package app.ads2;

public interface AdSettings {
}
