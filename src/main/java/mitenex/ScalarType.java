/*
 * Enumerates five scalar type constants, from BOOL through BYTES.
 */
package mitenex;

public enum ScalarType {
	BOOL,
	INT,
	FLOAT,
	STRING,
	BYTES;
}
