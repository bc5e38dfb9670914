package converter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

import com.google.gson.annotations.SerializedName;

/**
 * One share target: icon resource, title, optional package name and a list of class names.
 */
public final class ShareOptionModel {
    @SerializedName("icon")
    public final int icon;
    @SerializedName("title")
    public final String title;
    @SerializedName("packageName")
    public final String packageName;
    @SerializedName("classNames")
    public final List<String> classNames;
    
    /**
     * Bit 2 of mask forces title to "", bit 4 forces packageName to null, and bit 8 gives an empty
     * class list. For example, mask 14 yields "", null and an empty list.
     */
    public ShareOptionModel(int icon, String title, String packageName, List list, int mask) {
        title = (mask & 2) != 0 ? "" : title;
        String packageName2 = (mask & 4) != 0 ? null : packageName;
        List classList = (mask & 8) != 0 ? EmptyList.INSTANCE : list;
        // Without bit 2, the passed title must not be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(classList, "classNames");
        this.icon = icon;
        this.title = title;
        this.packageName = packageName2;
        this.classNames = classList;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShareOptionModel) {
            ShareOptionModel shareOptionModel = (ShareOptionModel) obj;
            return this.icon == shareOptionModel.icon && Intrinsics.areEqual(this.title, shareOptionModel.title) && Intrinsics.areEqual(this.packageName, shareOptionModel.packageName) && Intrinsics.areEqual(this.classNames, shareOptionModel.classNames);
        }
        return false;
    }
    
    /**
     * Order is icon, title, packageName, classNames. The list hash follows its elements and their
     * order, so the same names in another order hash differently.
     */
    @Override
    public int hashCode() {
        int iconHash = Integer.hashCode(this.icon) * 31;
        String title = this.title;
        int result = 0;
        int titleHash = (iconHash + (title != null ? title.hashCode() : 0)) * 31;
        String packageName = this.packageName;
        int packageHash = (titleHash + (packageName != null ? packageName.hashCode() : 0)) * 31;
        List<String> list = this.classNames;
        if (list != null) {
            result = list.hashCode();
        }
        return packageHash + result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ShareOptionModel(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", packageName=");
        sb.append(this.packageName);
        sb.append(", classNames=");
        sb.append(this.classNames);
        sb.append(")");
        return sb.toString();
    }
}
