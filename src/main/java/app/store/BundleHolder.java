package app.store;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder extends z8.a_2 {

    public Bundle bundle;
    public static final Parcelable.Creator<BundleHolder> CREATOR = new BundleHolderCreator();

    public BundleHolder(Bundle nBundle) {
        this.bundle = nBundle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int i = e.d_2.x(dest, 20293);
        // Field id 2 must match the id BundleHolderCreator reads back into bundle.
        e.d_2.n(dest, 2, this.bundle, false);
        e.d_2.G(dest, i);
    }
}
