package share

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** One share of files from [activity] through the system chooser. */
class ShareSession(val activity: Activity)

/** Collects the files of one share; each [addFile] gives the request that sends all added so far. */
class ShareBuilder(val session: ShareSession) {
    val uris = ArrayList<Uri>()
    val types = ArrayList<String>()

    fun addFile(uri: Uri, mimeType: String?): ShareRequest {
        uris += uri
        types += mimeType ?: "*/*"
        return ShareRequest(this)
    }
}

class ShareRequest(private val builder: ShareBuilder) {
    // One type for all files: the shared one, else their common kind ("audio/any"), else any type.
    val type: String
        get() {
            val types = builder.types.distinct()
            if (types.size == 1) return types[0]
            val majors = types.map { it.substringBefore('/') }.distinct()
            return if (majors.size == 1) majors[0] + "/*" else "*/*"
        }

    fun send() {
        val uris = builder.uris
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = type
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        builder.session.activity.startActivity(Intent.createChooser(intent, "Share"))
    }
}
