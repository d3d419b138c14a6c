/*
 * Final class with no members beyond the implicit no-argument constructor.
 */
package app.ads2;

public final class ConsentStub {
}
