/* Stand-in for the ad SDK's bundled copy of Media3's player interface (renamed); called members only. */
package config;

/** A player whose timeline and ad position the analytics read. */
public interface Request {
}
