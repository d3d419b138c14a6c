/*
 * Immutable holder of a descriptor, payload bytes and compression flag; the array is stored as
 * given, not copied.
 */
package storage;

public final class EncodedPayload {
  public EncodedPayload(final PayloadDescriptor encoder, final byte[] data, final boolean compressed) {
	this.descriptor = encoder;
	this.payload = data;
	this.compressed = compressed;
  }

  public final PayloadDescriptor descriptor;
  public final byte[] payload;
  public final boolean compressed;
}
