/*
 * Declares an empty interface that makes every implementer Serializable.
 */
package vast;

import java.io.Serializable;

public interface Marker2 extends Serializable {
}
