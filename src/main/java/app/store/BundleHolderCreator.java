package app.store;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int cut = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null if field 2 is absent from the parcel.
        Bundle bundle = null;
        while(parcel.dataPosition() < cut) {
            int param = parcel.readInt();
            // Only the low 16 bits of the header select the field id; any id other than 2 is
            // skipped instead of failing.
            char types = (char) param;
            if (types == 2) {
                bundle = SafeParcelReader.createBundle(parcel, param);
            } else {
                SafeParcelReader.skipUnknownField(parcel, param);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, cut);
        return new BundleHolder(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
