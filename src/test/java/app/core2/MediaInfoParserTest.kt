/*
 * Checks MediaInfoParser on files ffmpeg makes in a temporary folder. They are a one-second
 * 160x120 mpeg4 test pattern without audio, a copy of it tagged rotate=90, and a text file with no
 * media.
 */
package app.core2

import com.devs.media_processor.models.MediaInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ffmpeg

@RunWith(RobolectricTestRunner::class)
class MediaInfoParserTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun rotatedVideoGivesItsRotationAndAFileWithoutMediaGivesNull() {
        val plain = File(folder.root, "plain.mp4").path
        val rotated = File(folder.root, "rotated.mp4").path
        ffmpeg("-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:d=1", "-c:v", "mpeg4", plain)
        // -c copy keeps the streams unchanged, so only the rotation tag differs between the two
        // files.
        ffmpeg("-i", plain, "-c", "copy", "-metadata:s:v:0", "rotate=90", rotated)
        val parser = MediaInfoParser(RuntimeEnvironment.getApplication())

        val media = parser.parseMediaInfo(rotated) as MediaInfo
        assertEquals(90, media.videoStream?.rotation)
        // The width stays 160: the rotation is reported, not applied to the dimensions.
        assertEquals(160, media.videoStream?.width)
        assertEquals("video/*", media.mimeType)
        assertEquals(1000L, media.duration)
        assertNull(media.audioStream)

        val text = File(folder.root, "notes.txt").apply { writeText("no media here") }
        // A file with no media stream gives null rather than an exception.
        assertNull(parser.parseMediaInfo(text.path))
    }
}
