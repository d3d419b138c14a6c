/* Stand-in for a class of the Unity LevelPlay SDK (the SDK is not in the app); called members only (none). */
package com.unity3d.mediation;

/** A banner's size as LevelPlay takes it. */
public final class LevelPlayAdSize {
}
