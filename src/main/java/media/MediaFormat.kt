package media

/** The container of an output, named by its file extension. */
class MediaFormat(val extension: String)
