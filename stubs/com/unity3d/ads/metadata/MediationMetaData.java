// Stand-in for the Unity Ads SDK (an outside ad network): the mediation metadata an adapter hands the SDK
// (impression ordinals); called members only. The SDK is not in the app, so a commit only keeps the values.
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MediationMetaData {
    private final Map<String, Object> values = new HashMap<>();
    public final Map<String, Object> committed = new HashMap<>();

    public MediationMetaData(Context context) {
    }

    public void setOrdinal(int ordinal) {
        values.put("ordinal", ordinal);
    }

    public void setMissedImpressionOrdinal(int ordinal) {
        values.put("missedImpressionOrdinal", ordinal);
    }

    public void commit() {
        committed.putAll(values);
    }
}
