/*
 * Marker that extends BaseTag and is extended by ExtendedTag and SpecificTag.
 */
package tags;

public interface Tag extends BaseTag{


}
