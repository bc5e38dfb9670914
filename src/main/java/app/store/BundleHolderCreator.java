/*
 * Rebuilds a BundleHolder from a parcel written by BundleHolder.writeToParcel. It walks the
 * header-prefixed fields up to the object's end, keeps field 2 as the Bundle and skips every other
 * field.
 */
package app.store;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class BundleHolderCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header int. The rest of the header describes
            // the field's size.
            char fieldId = (char) header;
            if (fieldId == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                // Skipping unknown ids lets parcels that carry extra fields still be read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleHolder(bundle);
    }

    @Override
    public Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
