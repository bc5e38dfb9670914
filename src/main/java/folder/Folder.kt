package folder

/** A row of the folders popup: its title, a description, a thumbnail and how many files it holds. */
open class FolderInfo(
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val thumbnail: String,
    @JvmField var count: Int
)

/** A folder of the gallery; [path] null stands for all files (the recents entry). */
class Folder(
    val name: String,
    val path: String?,
    thumbnail: String,
    count: Int,
    val isRecents: Boolean
) : FolderInfo(name, path ?: "", thumbnail, count)
