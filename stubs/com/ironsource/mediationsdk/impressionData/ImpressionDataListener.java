package com.ironsource.mediationsdk.impressionData;

/**
 * Stand-in for ironSource LevelPlay's impression-data listener type. The program only hands
 * listener instances around (no ironSource SDK is present, so no impression data ever arrives);
 * it calls none of its members.
 */
public interface ImpressionDataListener {
}
