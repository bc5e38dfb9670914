package fileList

import model.FileModel
import java.util.Comparator

// Orders files by creation time, newest first
class ItemComparator : Comparator<FileModel> {
    /**
     * The arguments are swapped for descending order, so createdAt 200 sorts before 100.
     */
    override fun compare(first: FileModel, second: FileModel): Int {
        return compareValues(second.createdAt, first.createdAt)
    }
}
