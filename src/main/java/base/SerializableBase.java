/*
 * Empty abstract base that makes every subclass Java-serializable.
 */
package base;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {}
