/*
 * Declares an ImpressionDataListener with no members of its own. LevelPlayRevenueProvider
 * registers an instance with IronSource.
 */
package com.moloco.sdk.internal.ilrd.provider;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public final class LevelPlayImpressionListener implements ImpressionDataListener {
}
