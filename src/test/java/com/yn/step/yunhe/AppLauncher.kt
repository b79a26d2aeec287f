/*
 * Drives the start path without a device. It registers a step sensor and builds SplashActivity,
 * then taps agree on any consent dialog. Next it advances the main looper past the countdown and
 * builds MainActivity from the intent the splash started. Finally it prints every visible text.
 */
package com.yn.step.yunhe

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.step.ui.splash.SplashActivity
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app's start under Robolectric, its host here (not a test: Surefire's default run skips it;
 * README: `mvn -B -ntp test -Dtest=AppLauncher`). Starts SplashActivity as the launcher would,
 * accepts the consent dialog, lets the countdown run, starts the MainActivity the splash asked for
 * and prints the texts its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        // This comes before any activity is built, so the step counter sensor already exists when
        // the screens start.
        addStepSensor()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing }?.let {
            println("consent dialog: ${it.findViewById<TextView>(android.R.id.message)?.text}")
            it.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Moves the main looper's clock three seconds forward, so delayed posts from the splash
        // within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Building from the splash's intent gives MainActivity whatever extras the splash put into
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("MainActivity shows:\n" + texts(main.window.decorView).joinToString("\n") { "  $it" })
    }

    /**
     * Depth-first walk: a view that isn't visible drops its whole subtree, and children keep their
     * layout order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
