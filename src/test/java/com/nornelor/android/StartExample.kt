/*
 * Walks the app's start flow screen by screen against a local ApiServer with seeded demo data.
 * Each activity is built with the intent that started it and left to settle; then the texts of its
 * windows are printed and the windows are drawn into a numbered PNG. The next screen is whatever
 * the current one started, and the walk ends when nothing was started or the class cannot be
 * loaded.
 */
package com.nornelor.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.StartSupport.windows
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run, asserts nothing): starts the server
 * stand-in with a seeded company and user, launches the launcher activity, and for each screen it
 * reaches prints the activity and its visible texts and writes target/start-N.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {
    @Test
    fun start() {
        val server = StartSupport.startServer()
        val user = server.state.seedDemo()
        println("Server: ${server.apiUrl} (company demo, user ${user.mobile})")
        val app = RuntimeEnvironment.getApplication()
        // The walk starts from the launcher intent; each later intent is the one the previous
        // screen started.
        var next: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (next != null) {
            val name = next.component?.className ?: break
            val screenClass = runCatching { Class.forName(name) }.getOrNull() ?: break.also { println("Next: $name (not in the build)") }
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(screenClass as Class<Activity>, next).setup().get()
            // The condition never holds, so this always runs the full 3 s and the timeout
            // exception is swallowed.
            runCatching { idleUntil(3_000) { false } } // let the screen settle: splash delays, requests, popups
            val shot = File("target/start-${++screen}.png")
            println("Screen $screen: ${activity.javaClass.name} -> $shot")
            windows().forEach { window -> texts(window).forEach { println("  $it") } }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // Every window, popups included, is drawn over white onto a bitmap the size of the
            // decor view; NATIVE graphics mode makes the drawing produce real pixels.
            Canvas(bitmap).apply { drawColor(Color.WHITE); windows().forEach { it.draw(this) } }
            shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Null when this screen started nothing, which ends the loop.
            next = shadowOf(app).nextStartedActivity
        }
        server.close()
    }
}
