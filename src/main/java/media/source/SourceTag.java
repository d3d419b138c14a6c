/*
 * Mutable holder whose one public field carries an arbitrary payload object.
 */
package media.source;

public final class SourceTag {

  public Object payload;

}
