package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.elverel.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: `mvn -B clean test -Dtest=StartProgram`. Starts the stand-in backend and the
 * app from its launcher activity, prints the visible texts of the screen reached and writes its PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        Launch.backend()
        val activity = Launch.fromLauncher()
        val root: View = activity.window.decorView
        val texts = Launch.visibleTexts(root)
        println("Screen reached: ${activity.javaClass.name}")
        texts.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${png.absolutePath}")
        assertTrue(texts.contains(activity.getString(R.string.log_in_now)))
    }
}
