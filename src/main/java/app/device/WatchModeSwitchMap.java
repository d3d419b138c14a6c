/*
 * Declares no members; being abstract, it cannot be instantiated.
 */
package app.device;

public abstract class WatchModeSwitchMap
{
}
