/*
 * Marker that refines Tag and adds no members.
 */
package tags;

public interface ExtendedTag extends Tag{

}
