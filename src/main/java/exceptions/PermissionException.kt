package exceptions

/** The same failure as [media.scan.MediaScanException], under the name the file list checks. */
typealias PermissionException = media.scan.MediaScanException
