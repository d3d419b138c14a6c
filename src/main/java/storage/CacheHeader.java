/*
 * Reads and writes a fixed 24-byte cache header: two ints then two longs, in big-endian order as
 * DataInputStream and DataOutputStream define. readFrom and writeTo must keep the same field
 * order, and equality and hashing cover all four fields.
 */
package storage;

import java.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class CacheHeader {
  public CacheHeader(int versionCode, int flags, long timestamp, long sizeBytes) {
	this.versionCode = versionCode;
	this.flags = flags;
	this.timestamp = timestamp;
	this.sizeBytes = sizeBytes;
  }

  public final int versionCode;
  public final int flags;
  public final long timestamp;
  public final long sizeBytes;

  /**
   * Throws EOFException if the file holds fewer than 24 bytes; any bytes after the header are left
   * unread.
   */
  public static CacheHeader readFrom(final File cacheFile) throws IOException {
	try (final DataInputStream input = new DataInputStream(new FileInputStream(cacheFile))) {
	  final int version = input.readInt();
	  final int flags = input.readInt();
	  final long timestamp = input.readLong();
	  final long size = input.readLong();
	  final CacheHeader record = new CacheHeader(version, flags, timestamp, size);
	  return record;
	}
  }

  public final void writeTo(File cacheFile) throws IOException {
	// The delete result is ignored; FileOutputStream creates or truncates the file either way.
	cacheFile.delete();
	try (final DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(cacheFile))) {
	  // Field order here must match readFrom exactly, or values land in the wrong fields when read
	  // back.
	  outputStream.writeInt(versionCode);
	  outputStream.writeInt(flags);
	  outputStream.writeLong(timestamp);
	  outputStream.writeLong(sizeBytes);
	}
  }

  @Override
  public final boolean equals(final Object o) {
	boolean result;
	if (this != o) {
	  result = false;
	  if (o != null && o instanceof CacheHeader) {
		final CacheHeader other = (CacheHeader) o;
		if (this.flags == other.flags) {
		  if (this.timestamp == other.timestamp) {
			if (this.versionCode == other.versionCode) {
			  if (this.sizeBytes == other.sizeBytes) {
				result = true;
			  }
			}
		  }
		}
	  }
	} else {
	  result = true;
	}

	return result;
  }

  @Override
  public final int hashCode() {
	// Uses the same four fields as equals, so equal headers always hash alike.
	final Object[] values = new Object[]{Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.versionCode), Long.valueOf(this.sizeBytes)};
	return Objects.hash(values);
  }
}
