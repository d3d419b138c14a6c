/* Stand-in for a class of the Unity LevelPlay SDK (the SDK is not in the app); called members only. */
package com.unity3d.mediation;

/** The app key and options LevelPlay starts with. */
public final class LevelPlayInitRequest {
}
