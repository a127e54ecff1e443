/*
 * Android's parcel machinery calls createFromParcel to rebuild one Material from its parcel
 * constructor, and newArray to size arrays.
 */
package com.elrabex.caikerr;

import android.os.Parcel;
import android.os.Parcelable;

/** Rebuilds a Material from a parcel. */
class MaterialCreator implements Parcelable.Creator<Material> {
    @Override
    public Material createFromParcel(Parcel parcel) {
        return new Material(parcel);
    }

    @Override
    public Material[] newArray(int size) {
        return new Material[size];
    }
}
