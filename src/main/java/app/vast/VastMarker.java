/*
 * Empty interface whose only effect is to make implementers Serializable.
 */
package app.vast;

import java.io.Serializable;

public interface VastMarker
        extends Serializable {
}
