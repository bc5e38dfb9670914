package z8;

import android.os.Bundle;
import android.os.Parcel;

/** Stand-in for Play services' SafeParcelReader (obfuscated z8.b_2; not served): plain defaults. */
public final class b_2 {
    public static int r(Parcel parcel) {
        return 0;
    }

    public static Bundle a(Parcel parcel, int header) {
        return null;
    }

    public static void q(Parcel parcel, int header) {
    }

    public static void j(Parcel parcel, int end) {
    }
}
