/*
 * Empty abstract base class with no fields or methods.
 */
package plugin;

public abstract class ProtoParserBase {
}
