package media.scan

/** A media scan that could not run. */
open class MediaScanException(message: String) : Exception(message)

/** The scan was refused because storage access is not granted. */
class NoPermissionException(message: String) : MediaScanException(message)
