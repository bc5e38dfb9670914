package videoeditor.compressor.video

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command (`mvn -q test -Dtest=AppRun`; the name matches none of surefire's test
 * patterns, so `mvn test` leaves it out): starts the app from its launcher activity as the host
 * does, presses nothing, and writes target/run/<n>-<screen>.png and .txt (the texts shown) for
 * each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    private val out = File("target/run").apply { deleteRecursively(); mkdirs() }
    private var shots = 0
    private var lastScreen = ""

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activityClass: Class<out Activity> = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        var intent: Intent = launch
        repeat(5) {
            val controller = Robolectric.buildActivity(activityClass, intent).setup().windowFocusChanged(true)
            var next: Intent? = null
            // Lets the looper run in real time for a while, shooting each new screen it shows.
            var end = System.currentTimeMillis() + 8_000
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(100)
                if (shoot(controller.get())) end = System.currentTimeMillis() + 8_000
                next = shadowOf(app).nextStartedActivity
            }
            next = next ?: return
            activityClass = Class.forName(next!!.component?.className ?: return).asSubclass(Activity::class.java)
            intent = next!!
        }
    }

    private fun screenOf(activity: Activity): String {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        return (listOf(activity.javaClass.simpleName) + fragments.map { it.javaClass.simpleName }).joinToString("-")
    }

    /** Writes the screen once per new (activity, shown fragments) pair, after letting it settle. */
    private fun shoot(activity: Activity): Boolean {
        if (screenOf(activity) == lastScreen) return false
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        val screen = screenOf(activity)
        lastScreen = screen
        val root = activity.window.decorView
        val name = "${++shots}-$screen"
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(texts(root).joinToString("\n", postfix = "\n"))
        println("run: wrote target/run/$name.png")
        return true
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
