/*
 * Immutable dropdown entry that pairs two strings and an int icon value with a payload of type T.
 * No field is null-checked, so title, description and payload may all be null. equals, hashCode
 * and toString each cover all four fields, and the payload is compared through its own equals.
 */
package converter;

import kotlin.jvm.internal.Intrinsics;

public final class DropDownMenuData<T> {
    public final String description;
    public final int icon;
    public final T payload;
    public final String title;
    
    public DropDownMenuData(String title, String description, int icon, T payload) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.payload = payload;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DropDownMenuData) {
            DropDownMenuData other = (DropDownMenuData) obj;
            return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.description, other.description) && this.icon == other.icon && Intrinsics.areEqual(this.payload, other.payload);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        String title = this.title;
        int payloadHash = 0;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        // Folds title, description and icon in that order. If title and description both hash to 0
        // and icon is 5, this step gives (5 + 0)*31 = 155.
        int iconHash = (Integer.hashCode(this.icon) + ((result + (description != null ? description.hashCode() : 0)) * 31)) * 31;
        T payload = this.payload;
        if (payload != null) {
            payloadHash = payload.hashCode();
        }
        return iconHash + payloadHash;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DropDownMenuData(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(")");
        return sb.toString();
    }
}
