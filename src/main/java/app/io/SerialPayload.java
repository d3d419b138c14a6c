/*
 * Marker interface that only extends Serializable and adds no methods.
 */
package app.io;

import java.io.Serializable;

public interface SerialPayload extends Serializable {}
