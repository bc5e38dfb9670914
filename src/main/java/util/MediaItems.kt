package util

import model.FileModel
import model.MediaItem

/** The file model the screens hand around, made from a media source row. */
fun toFileModel(item: MediaItem): FileModel =
    FileModel(item.name, item.uri, item.path, item.size.toLongOrNull() ?: 0L, item.duration, item.mimeType, item.timestamp)
