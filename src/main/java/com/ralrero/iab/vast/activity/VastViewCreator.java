/*
 * Parcelable.Creator shared by two parcelable state classes, where type 0 rebuilds
 * VastView$PlayerState and any other value VastView$SavedState, both through their Parcel
 * constructors.
 */
package com.ralrero.iab.vast.activity;

import android.os.Parcel;
import android.os.Parcelable;

public final class VastViewCreator implements Parcelable.Creator {
    // 0: player state, otherwise: saved view state
    public final int type;

    public VastViewCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                return new VastView$PlayerState(parcel);
            default:
                return new VastView$SavedState(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray uses the same type mapping as createFromParcel, so the arrays match the objects
        // it creates.
        switch (type) {
            case 0:
                return new VastView$PlayerState[size];
            default:
                return new VastView$SavedState[size];
        }
    }
}
