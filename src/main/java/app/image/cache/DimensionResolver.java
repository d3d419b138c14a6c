/*
 * Marker subtype of SizeResolver that adds no members of its own.
 */
package app.image.cache;

public interface DimensionResolver extends SizeResolver {

}
