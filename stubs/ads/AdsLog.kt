// Plain stand-ins for the AdMob SDK's error parcel that app/core2/MediaInfoParser.java
// touches (merged-in library code).
package ads


class ErrorParcel(@JvmField val message: String?, @JvmField val code: Int)
