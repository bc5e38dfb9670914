package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;

/** Stand-in for Play services' SafeParcelWriter (not served): plain defaults, writes nothing. */
public final class SafeParcelWriter {
    public static int beginObjectHeader(Parcel parcel, int header) {
        return 0;
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
    }
}
