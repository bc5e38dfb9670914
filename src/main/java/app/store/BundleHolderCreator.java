package app.store;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int cut = z8.b_2.r(parcel);
        // Stays null if field 2 is absent from the parcel.
        Bundle bundle = null;
        while(parcel.dataPosition() < cut) {
            int param = parcel.readInt();
            // Only the low 16 bits of the header select the field id; any id other than 2 is
            // skipped instead of failing.
            char types = (char) param;
            if (types == 2) {
                bundle = z8.b_2.a(parcel, param);
            } else {
                z8.b_2.q(parcel, param);
            }
        }
        z8.b_2.j(parcel, cut);
        return new BundleHolder(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
