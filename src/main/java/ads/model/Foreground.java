/*
 * Marker interface for foregrounds; ColorForeground and GradientForeground implement it.
 */
package ads.model;

public interface Foreground
{
}
