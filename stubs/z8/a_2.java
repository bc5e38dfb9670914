package z8;

import android.os.Parcelable;

/** Stand-in for Play services' AbstractSafeParcelable (obfuscated z8.a_2; not served). */
public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
