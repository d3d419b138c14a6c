/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The app only implements it (EmptyMarker); no member is called. */
package yads;

public interface aj1 {
}
