package com.obdavex.connect

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (scripts/start.sh): the stand-in server with the example data, then the
 * app from SplashActivity. Prints the screen it reaches and saves a picture of it under target/.
 * `-Dstart.user=<e-mail>` starts with that user's sign-in stored; without it, nobody is signed in.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        AppRun().use { run ->
            System.getProperty("start.user")?.takeIf { it.isNotBlank() }?.let { run.signedIn(it) }
            run.start()
            val screen = run.waitFor { run.screen?.takeIf { it.view != null } }
            // The screen's content arrives from the server after it opens (a loading placeholder
            // shows texts before it): wait until its texts stop changing for a moment.
            var shown = run.texts()
            var shownSince = System.currentTimeMillis()
            try {
                run.waitFor(10) {
                    val texts = run.texts()
                    if (texts != shown) {
                        shown = texts
                        shownSince = System.currentTimeMillis()
                    }
                    texts.isNotEmpty() && System.currentTimeMillis() - shownSince > 2000
                }
            } catch (contentNotYetShown: AssertionError) {
            }
            val root = run.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${screen.javaClass.simpleName}")
            run.texts().forEach { println("  $it") }
            println("Picture: ${png.absolutePath}")
        }
    }
}
