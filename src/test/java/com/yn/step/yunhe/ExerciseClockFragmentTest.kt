/*
 * Checks the exercise check-in tab through MainActivity. Each tap must store flag 1 and switch to
 * the checked icon, and a second tap must keep both. A keepTime more than 24 hours old must clear
 * every flag and icon when the screen starts.
 */
package com.yn.step.yunhe

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.data.common.ext.putSp
import com.host.app.core.AppHost
import com.pridevel.lkjehhsh.tersjjs.MainActivity
import core.util.app.helper.PrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity's second tab. */
@RunWith(RobolectricTestRunner::class)
class ExerciseClockFragmentTest {
    /**
     * Each triple is a preference key, the image view's id and the icon expected once checked.
     */
    private val exercises = listOf(
        Triple("isWalkClock", R.id.im_walk_state, R.mipmap.ic_walk_checked),
        Triple("isRopeClock", R.id.im_rope_state, R.mipmap.ic_rope_checked),
        Triple("isRunningClock", R.id.im_running_state, R.mipmap.ic_running_checked),
        Triple("isRidingClock", R.id.im_riding_state, R.mipmap.ic_riding_checked),
        Triple("isHulaClock", R.id.im_hula_state, R.mipmap.ic_hula_checked),
        Triple("isSitupClock", R.id.im_situp_state, R.mipmap.ic_situp_checked)
    )

    /**
     * Taps the second bottom tab and idles the looper, so the fragment transaction commits before
     * views are read.
     */
    private fun secondTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.ll_two).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * Robolectric records the resource id a drawable was loaded from, so icons can be compared by
     * id.
     */
    private fun icon(main: MainActivity, id: Int) = shadowOf(main.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun eachTapChecksItsExerciseInOnce() {
        val main = secondTab()
        for ((key, view, checked) in exercises) {
            val before = icon(main, view)
            main.findViewById<View>(view).performClick()
            assertEquals(listOf(1, checked), listOf(PrefsUtil.getInt(key, 0), icon(main, view)))
            // A second tap on the same exercise must neither undo the check-in nor count past 1.
            main.findViewById<View>(view).performClick()
            assertEquals(listOf(1, checked), listOf(PrefsUtil.getInt(key, 0), icon(main, view)))
            // Proves the first tap changed the icon, rather than the icon having been checked from
            // the start.
            assertNotEquals(checked, before)
        }
    }

    @Test
    fun dailyResetClearsTheFlagsItShows() {
        // 25 hours back is over timeUntil24HoursBool's 24-hour limit, so starting the screen must
        // reset.
        AppHost.currentContext().putSp("keepTime", System.currentTimeMillis() / 1000 - 25 * 3600)
        exercises.forEach { PrefsUtil.putInt(it.first, 1) }
        val main = secondTab()
        // The -1 default makes a removed key fail, so the reset has to write 0.
        exercises.forEach { assertEquals(0, PrefsUtil.getInt(it.first, -1)) }
        assertEquals(listOf(R.mipmap.ic_walk_normal, R.mipmap.ic_rope_normal, R.mipmap.ic_running_normal,
            R.mipmap.ic_riding_normal, R.mipmap.ic_hula_normal, R.mipmap.ic_situp_normal),
            exercises.map { icon(main, it.second) })
    }
}
