/*
 * Wraps a single Bundle so it can be sent as a SafeParcelable. writeToParcel stores the Bundle as
 * field 2 inside an object header, and BundleHolderCreator reads that field back.
 */
package app.store;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleHolder extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

    public Bundle bundle;
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleHolderCreator();

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null bundle writes no field at all, and the reader then leaves
        // bundle null.
        SafeParcelWriter.writeBundle(dest, 2, this.bundle, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
