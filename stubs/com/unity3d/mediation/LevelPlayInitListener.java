/* Stand-in for a class of the Unity LevelPlay SDK (the SDK is not in the app); called members only. */
package com.unity3d.mediation;

/** Told when LevelPlay has started or failed to. */
public interface LevelPlayInitListener {
}
