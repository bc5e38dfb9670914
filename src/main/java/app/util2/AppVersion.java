/*
 * Holds a validated major.minor.patch triple and packs it into one int, so equality, hashing and
 * ordering all compare that single number.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Version number of the form major.minor.patch, packed into a single int for comparison.
 */
public final class AppVersion implements Comparable<AppVersion> {

    public final int major;
    public final int minor;
    public final int patch;

    public final int packed;

    public static final AppVersion DEFAULT_VERSION = new AppVersion(1, 5, 31);

    public AppVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;

        // Each component must fit in one byte, 0 to 255, so the three fields cannot overlap once
        // shifted.
        boolean areComponentsValid = major >= 0 && major <= 255 && minor >= 0 && minor <= 255 && patch >= 0 && patch <= 255;

        if (!areComponentsValid) {
            throw new IllegalArgumentException("Version components are out of range: " + major + "." + minor + "." + patch);
        }

        // Example: 1.5.31 packs to 65536 + 1280 + 31 = 66847.
        packed = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        AppVersion that = obj instanceof AppVersion ? (AppVersion) obj : null;
        // Null and objects of any other type compare unequal.
        return that != null ? this.packed == that.packed : false;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public int compareTo(AppVersion other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Subtraction cannot overflow because packed values lie between 0 and 16777215; its sign
        // gives the order, so 1.5.31 against 1.5.30 gives 1.
        return this.packed - other.packed;
    }
}
