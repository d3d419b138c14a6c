/*
 * Empty abstract base type; ParseException2's public constructor takes one as its argument.
 */
package media.container;

public abstract class BaseElement {

}
