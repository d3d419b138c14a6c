/*
 * Carries a code, a compression flag and two byte arrays held by reference; null arrays are
 * accepted.
 */
package app.codec;

public final class Packet {
  public final int code;
  public final boolean compressed;
  public final byte[] payload;
  public final byte[] checksum;

  public Packet(int code, boolean compressed, byte[] payload, byte[] checksum) {
    this.code = code;
    this.compressed = compressed;
    this.payload = payload;
    this.checksum = checksum;
  }
}
