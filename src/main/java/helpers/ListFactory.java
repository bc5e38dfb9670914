package helpers;

import android.os.Bundle;

import androidx.core.os.BundleKt;

/** bundleOf() as the decompiled code calls it. */
public final class ListFactory {
    public static Bundle create() {
        return BundleKt.bundleOf();
    }
}
